/*
 * Drives ImageListActivity against the stub server through intents carrying id, name and type. It
 * covers the rows each type shows, error toasts that finish the screen, search before and after
 * data arrives, refresh, and state kept across recreation. It also checks row clicks that open a
 * sub-list or a link dialog whose buttons start intents or close it.
 */
import static okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;

import app.list.ImageViewHolder;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.activities.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ImageListTest extends AppTest {

    ActivityController<ImageListActivity> controller;
    ImageListActivity activity;

    /**
     * The list arrives by a network callback on the main looper, and error paths finish the screen
     * instead of showing it. So the wait ends on either outcome.
     */
    void open(Intent intent) {
        controller = Robolectric.buildActivity(ImageListActivity.class, intent).setup();
        activity = controller.get();
        Launcher.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE || activity.isFinishing());
    }

    void open(int id, String name, int type) {
        open(new Intent(RuntimeEnvironment.getApplication(), ImageListActivity.class).putExtra("id", id).putExtra("name", name).putExtra("type", type));
    }

    /**
     * Null for a position not yet laid out, so callers run Launcher.rows first.
     */
    ImageViewHolder row(int position) {
        return (ImageViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachTypeShowsItsListReversed() {
        open(1, "Nature", 0);
        assertEquals("Nature", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        assertEquals(Arrays.asList("Sea Shore", "Forest Trail", "Mountain Lake"), Launcher.rows(activity.recyclerView));
        // The trailing comma pins where the url ends inside Glide's request description.
        assertTrue(glideModel(row(0).image).contains("model=https://media.example/sys/images/shore.jpg,"));
        open(2, "City Lights", 1);
        assertEquals(Arrays.asList("Old Town", "Bridge at Night"), Launcher.rows(activity.recyclerView));
        open(3, "Archive", 5);
        assertEquals(Arrays.asList("Second Reel", "First Reel"), Launcher.rows(activity.recyclerView));
    }

    @Test
    public void errorsShowTheirMessageAndCloseTheScreen() {
        // Id 9 has no data under first, so the stub answers an error with message code "0", which
        // the screen shows as error_not_found. Type 0 reads the first/ path, as the answers below
        // for "first/1" show.
        assertEquals(string(R.string.error_not_found), toastAfter(() -> open(9, "None", 0)));
        assertTrue(activity.isFinishing());
        // A 500 and an empty 204 both count as connection errors and show the bare message.
        for (MockResponse failure : new MockResponse[] {new MockResponse().setResponseCode(500), new MockResponse().setResponseCode(204)}) {
            answer("first/1", failure);
            assertEquals(string(R.string.error_connection), toastAfter(() -> open(1, "Nature", 0)));
            assertTrue(activity.isFinishing());
        }
        answer("first/1", new MockResponse().setSocketPolicy(DISCONNECT_AT_START));
        // A dropped connection shows the connection message, a newline and further text, so only
        // the prefix is compared.
        assertTrue(toastAfter(() -> open(1, "Nature", 0)).startsWith(string(R.string.error_connection) + "\n"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeepsMatchingRowsAndEmptyQueryBringsAllBack() {
        open(1, "Nature", 0);
        SearchView search = (SearchView) menuItem(activity, R.id.search_btn).getActionView();
        search.setQuery("sEA", false);
        assertEquals(Collections.singletonList("Sea Shore"), Launcher.rows(activity.recyclerView));
        search.setQuery("", false);
        assertEquals(3, Launcher.rows(activity.recyclerView).size());
        // Typed while the list is still on its way.
        answer("first/1", new MockResponse().setBody("{\"error\":false,\"data\":[]}").setHeadersDelay(1, TimeUnit.SECONDS));
        // The one-second header delay set above keeps the list in flight while the query is typed
        // and cleared. The test then only waits for the empty list to show, so it passes as long
        // as searching before data exists throws nothing.
        activity = Robolectric.buildActivity(ImageListActivity.class, activity.getIntent()).setup().get();
        search = (SearchView) menuItem(activity, R.id.search_btn).getActionView();
        search.setQuery("sEA", false);
        search.setQuery("", false);
        Launcher.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refreshShowsProgressAndLoadsAgain() {
        open(1, "Nature", 0);
        // Counting requests shows that the refresh makes exactly one new one.
        int requests = server.getRequestCount();
        assertTrue(activity.onOptionsItemSelected(menuItem(activity, R.id.refresh_btn)));
        assertEquals(View.VISIBLE, activity.progressIndicator.getVisibility());
        Launcher.await(() -> activity.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(requests + 1, server.getRequestCount());
        assertEquals(3, Launcher.rows(activity.recyclerView).size());
    }

    @Test
    public void recreationKeepsTitleIdAndTypeFromSavedState() {
        open(2, "City Lights", 1);
        // The extras are changed after creation. Recreation must then take title, id and type from
        // saved state rather than the intent, which still holds the new name.
        activity.getIntent().putExtra("id", 9).putExtra("name", "Other").putExtra("type", 0);
        activity = controller.recreate().get();
        assertEquals("Other", activity.getIntent().getStringExtra("name"));
        assertEquals("City Lights", activity.getSupportActionBar().getTitle());
        assertEquals(2, activity.itemId);
        assertEquals(1, activity.listType);
    }

    @Test
    public void rowClicksOpenSubListOrLinkDialog() {
        // The image list is reached as a user would, through the main screen's first category row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.await(() -> !main.firstLoad && main.adapter != null);
        Launcher.rows(main.recyclerView);
        main.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        open(shadowOf(main).getNextStartedActivity());
        Launcher.rows(activity.recyclerView);
        row(0).container.performClick();
        Intent subList = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), subList.getComponent().getClassName());
        // Clicking row 0 ("Sea Shore") opens another image list whose extras carry id 13 and type
        // 2.
        assertEquals(13, subList.getIntExtra("id", 0));
        assertEquals("Sea Shore", subList.getStringExtra("name"));
        assertEquals(2, subList.getIntExtra("type", 0));

        row(1).container.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        // The dialog fills the width and has a transparent window background.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) shadowOf(dialog.getWindow()).getBackgroundDrawable()).getColor());
        dialog.findViewById(R.id.main_button).performClick();
        assertEquals("https://video.example/forest", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.play_button).performClick();
        assertEquals("https://player.example/open", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here Robolectric resolves started intents, so the ACTION_VIEW for the item url
        // finds no handler and the couldnt toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(activity.getString(R.string.couldnt), toastAfter(dialog.findViewById(R.id.main_button)::performClick));
        // The cancel button must dismiss the dialog.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
