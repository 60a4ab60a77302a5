package app.controller;

import com.ralvelor.sqtv.activities.MainActivity;

/**
 * Delayed app info retry scheduled by MainCallback.
 */
public final class RetryRunnable implements Runnable {

    public final int mode;
    public final MainCallback owner;

    public RetryRunnable(MainCallback mainCallback, int mode) {
        this.mode = mode;
        this.owner = mainCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainCallback mainCallback = this.owner;
        MainActivity mainActivity = mainCallback.activity;
        // Both modes call loadFeatured; mode records which path scheduled the retry but does not
        // change it.
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                mainActivity.loadFeatured();
                return;
            }
            default: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                mainActivity.loadFeatured();
                return;
            }
        }
    }
}
