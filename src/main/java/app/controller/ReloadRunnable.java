package app.controller;

import com.ralvelor.sqtv.activities.MainActivity;

/**
 * Delayed category reload scheduled by MainCallback.
 */
public final class ReloadRunnable implements Runnable {

    public final int mode;
    public final MainCallback owner;

    public ReloadRunnable(MainCallback mainCallback, int mode) {
        this.mode = mode;
        this.owner = mainCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainCallback mainCallback = this.owner;
        MainActivity mainActivity = mainCallback.activity;
        // Both modes call loadCategories; mode records which path scheduled the reload but does
        // not change it.
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                mainActivity.loadCategories();
                return;
            }
            default: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                mainActivity.loadCategories();
                return;
            }
        }
    }
}
