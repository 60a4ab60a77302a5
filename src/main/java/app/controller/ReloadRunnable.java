/*
 * Runs later on a Handler to reload the main activity's categories, reaching it through the
 * MainCallback that scheduled it; modes 0 and 1 both call loadCategories.
 */
package app.controller;

import com.ralvelor.sqtv.activities.MainActivity;

public final class ReloadRunnable implements Runnable {

    public final int mode;
    public final MainCallback owner;

    public ReloadRunnable(MainCallback mainCallback, int mode) {
        this.mode = mode;
        this.owner = mainCallback;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.owner.activity;
        switch (this.mode) {
            case 0: {
                mainActivity.loadCategories();
                return;
            }
            default: {
                mainActivity.loadCategories();
                return;
            }
        }
    }
}
