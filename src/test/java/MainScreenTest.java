/*
 * Drives MainActivity against the stub server. The splash stays up until app info arrives, with
 * retries after failures. The categories fill one row each, and each error code picks its message,
 * with some codes scheduling a reload. The update, share and row actions are checked to start the
 * expected intents.
 */
import static okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.list.ContentAdapter;
import app.list.IconViewHolder;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.activities.MainActivity;
import com.ralvelor.sqtv.app.App;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTest {

    MainActivity activity;

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Loaded means the first load has finished and an adapter is in place.
     */
    void startLoaded() {
        start();
        Launcher.await(() -> !activity.firstLoad && activity.adapter != null);
    }

    /**
     * dispatchOnPreDraw answers true when a listener cancels the draw, which the splash screen's
     * pre-draw listener does while its keep condition holds.
     */
    boolean splashKept() {
        return activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    @Test
    public void splashStaysUntilAppInfoArrivesAndErrorsRetry() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        answer("featured", new MockResponse().setResponseCode(500));
        // A 500 on featured during start shows the connection toast and leaves the splash up.
        assertEquals(string(R.string.error_connection), toastAfter(this::start));
        assertTrue(splashKept());
        // Idling the main looper five seconds lets the next retry run. A 204 or a dropped
        // connection then each show the connection message again.
        for (MockResponse failure : new MockResponse[] {new MockResponse().setResponseCode(204), new MockResponse().setSocketPolicy(DISCONNECT_AT_START)}) {
            answer("featured", failure);
            assertEquals(string(R.string.error_connection), toastAfter(AppTest::idleFiveSeconds));
        }
        assertTrue(activity.firstLoad);
        // With the stub back, the next retry succeeds and firstLoad turns false.
        useStub();
        idleFiveSeconds();
        Launcher.await(() -> !activity.firstLoad);
        assertEquals("https://player.example/open", App.getInstance().appInfo.getPlayer_link());
        assertFalse(splashKept());
    }

    @Test
    public void categoriesShowOneRowEach() {
        startLoaded();
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(Arrays.asList("Nature", "City Lights", "Archive"), Launcher.rows(activity.recyclerView));
        assertTrue(glideModel(icon(0)).contains("model=https://media.example/sys/images/list/nature.png,"));
        assertTrue(glideModel(icon(1)).contains("model=https://media.example/icons/city.png,"));
    }

    ImageView icon(int row) {
        return ((IconViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(row)).image;
    }

    @Test
    public void categoryErrorsShowTheirMessageAndSomeReload() {
        // Message codes map to texts: "0" to error_not_found, "7" to error_unknown and "1" to
        // error_busy.
        answer("categories", apiError("0"));
        assertEquals(string(R.string.error_not_found), toastAfter(this::start));
        answer("categories", apiError("7"));
        assertEquals(string(R.string.error_unknown), toastAfter(activity::loadCategories));
        answer("categories", new MockResponse().setSocketPolicy(DISCONNECT_AT_START));
        // A dropped connection adds a newline and more text after the connection message.
        assertTrue(toastAfter(activity::loadCategories).startsWith(string(R.string.error_connection) + "\n"));
        answer("categories", apiError("1"));
        assertEquals(string(R.string.error_busy), toastAfter(activity::loadCategories));
        // Code "1" and, below, a 500 each schedule a reload, which assertReloads checks.
        assertReloads();
        answer("categories", new MockResponse().setResponseCode(500));
        assertEquals(string(R.string.error_connection), toastAfter(activity::loadCategories));
        assertReloads();
    }

    void assertReloads() {
        useStub();
        int requests = server.getRequestCount();
        ContentAdapter shown = activity.adapter;
        // Five seconds of idle time let the scheduled reload fire against the stub.
        idleFiveSeconds();
        // Done once the reload's answer has put in a new adapter, so that the next test step's
        // answer can't reach it.
        Launcher.await(() -> activity.adapter != shown);
        // Exactly one new request proves the reload ran once.
        assertEquals(requests + 1, server.getRequestCount());
    }

    @Test
    public void updateButtonOpensDownloadLinkOrSaysLatestVersion() {
        startLoaded();
        // categoriesBtn acts as the update button, opening the download link from app info with
        // ACTION_VIEW.
        View button = activity.findViewById(R.id.categoriesBtn);
        button.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/sqtv/download", view.getDataString());
        // Unresolvable intents now throw, so the second click shows the couldnt toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(activity.getString(R.string.couldnt), toastAfter(button::performClick));
        // With app info's version set to 1.0.0, the button toasts latest_version instead of
        // opening the link.
        App.getInstance().appInfo.setApp_version("1.0.0");
        assertEquals(string(R.string.latest_version), toastAfter(button::performClick));
    }

    @Test
    public void shareSendsTheDownloadLinkThroughAChooser() {
        startLoaded();
        assertTrue(activity.onOptionsItemSelected(menuItem(activity, R.id.share_btn)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.title_share_app_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.title_share_app), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the share message, a newline, then the download link.
        assertEquals(activity.getString(R.string.message_share_app) + "\nhttps://apps.example/sqtv/download", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void categoryRowOpensItsImageList() {
        startLoaded();
        Launcher.rows(activity.recyclerView);
        // Row 1 ("City Lights") must pass its id 2, name and type 1 to the image list.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));
        assertEquals("City Lights", open.getStringExtra("name"));
        assertEquals(1, open.getIntExtra("type", 0));
    }
}
