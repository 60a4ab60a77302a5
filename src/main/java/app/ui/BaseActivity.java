package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.F;
import androidx.lifecycle.I_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import keyevent.KeyEventHandler;

/**
 * Activity base that routes key events through KeyEventHandler and owns a controller built with
 * this activity.
 */
public abstract class BaseActivity extends Activity implements r_2, KeyEventHandler {
    public final t_2 savedStateController = new t_2(this);

    /**
     * Final entry point to Activity's own dispatch, so the handler can fall back to it without
     * re-entering the override below.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    // The decor view gets the key first; otherwise it is dispatched through this handler.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        return com.bumptech.glide.d_2.s(decorView, event) ? true
                : com.bumptech.glide.d_2.t(this, decorView, this, event);
    }

    /**
     * Shortcuts skip the handler: the decor view is tried first, then Activity's default dispatch.
     */
    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        return com.bumptech.glide.d_2.s(decorView, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int ignored = F.g;
        I_2.c(this);
    }

    /**
     * The controller runs before the superclass writes the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        savedStateController.g();
        super.onSaveInstanceState(outState);
    }
}
