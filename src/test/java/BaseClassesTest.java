/*
 * Checks shared building blocks apart from any real screen. A small Screen subclass tests
 * BaseActivity's lifecycle and key routing, IdentityTransform is checked for a pass-through result
 * and cache key, and ActionClickListener kind 4 acts on TextListActivity's toolbar.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import app.list.ActionClickListener;
import app.transform.IdentityTransform;
import app.ui.BaseActivity;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.TextListActivity;

import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BaseClassesTest extends AppTest {

    /**
     * Records the last key code it gets, so the test can see where dispatchKeyEvent sent the
     * event; returning true marks the key as handled.
     */
    public static class Screen extends BaseActivity {
        int keyDown;

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            keyDown = keyCode;
            return true;
        }
    }

    @Test
    public void baseActivityOwnsItsLifecycleAndRoutesKeys() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals(Lifecycle.State.RESUMED, screen.getLifecycle().getCurrentState());
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(KeyEvent.KEYCODE_A, screen.keyDown);
        // The assertion below expects saving state to mark the lifecycle CREATED, as androidx
        // activities do when their state is saved.
        controller.saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, screen.getLifecycle().getCurrentState());
    }

    @Test
    public void identityTransformKeepsTheResourceAndItsKey() throws Exception {
        Resource<String> resource = new SimpleResource<>("image");
        // The transform must hand back the very same resource object, here for a 10 by 10 size and
        // a null context.
        assertSame(resource, IdentityTransform.INSTANCE.transform(null, resource, 10, 10));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        IdentityTransform.INSTANCE.updateDiskCacheKey(digest);
        // A digest fed nothing yields the SHA-256 of empty input. Equal arrays therefore prove
        // that updateDiskCacheKey adds no bytes to the cache key.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }

    @Test
    public void actionClickKindFourCollapsesTheToolbarsActionView() {
        TextListActivity activity = Robolectric.buildActivity(TextListActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search item is expanded first, so that the collapse by kind 4 can be observed.
        menuItem(activity, R.id.search_btn).expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new ActionClickListener(4, toolbar).onClick(toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }
}
