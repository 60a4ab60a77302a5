package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

/**
 * Activity base that routes key events through KeyEventDispatcher and owns a lifecycle registry
 * built with this activity.
 */
public abstract class BaseActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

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
        return KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) ? true
                : KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    /**
     * Shortcuts skip the handler: the decor view is tried first, then Activity's default dispatch.
     */
    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        return KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    /**
     * The lifecycle registry moves to CREATED before the superclass writes the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
