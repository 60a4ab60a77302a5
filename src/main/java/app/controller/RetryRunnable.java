/*
 * Runs later on a Handler to call the main activity's loadFeatured, reaching it through the
 * scheduling MainCallback; onFailure passes mode 1 and unsuccessful responses pass mode 0.
 */
package app.controller;

import com.ralvelor.sqtv.activities.MainActivity;

public final class RetryRunnable implements Runnable {

    public final int mode;
    public final MainCallback owner;

    public RetryRunnable(MainCallback mainCallback, int mode) {
        this.mode = mode;
        this.owner = mainCallback;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.owner.activity;
        switch (this.mode) {
            case 0: {
                mainActivity.loadFeatured();
                return;
            }
            default: {
                mainActivity.loadFeatured();
                return;
            }
        }
    }
}
