/*
 * Checks TextListActivity with rows added by hand, since nothing loads them. The screen starts
 * empty under the title "title" and filters by case-insensitive substring. A row click opens
 * ImageListActivity with no extras, and a refresh replaces the adapter with an empty one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import app.list.ContentAdapter;

import com.google.gson.Gson;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.activities.TextListActivity;
import com.ralvelor.sqtv.models.TextListModel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TextListTest extends AppTest {

    @Test
    public void textListFiltersRefreshesAndOpensImageList() {
        TextListActivity activity = Robolectric.buildActivity(TextListActivity.class).setup().get();
        assertEquals("title", activity.getSupportActionBar().getTitle());
        assertEquals(0, activity.adapter.getItemCount());
        for (String name : new String[] {"Alpha", "Beta"}) {
            // Gson builds each model from name-only JSON because the model's fields have no
            // setters.
            activity.items.add(new Gson().fromJson("{\"name\":\"" + name + "\"}", TextListModel.class));
        }
        // The adapter shares activity.items, so notifying it is enough for the new rows to show.
        activity.adapter.notifyDataSetChanged();
        SearchView search = (SearchView) menuItem(activity, R.id.search_btn).getActionView();
        // "bET" matches only "Beta", and the empty query below brings both rows back in their
        // original order.
        search.setQuery("bET", false);
        assertEquals(Collections.singletonList("Beta"), Launcher.rows(activity.recyclerView));
        search.setQuery("", false);
        assertEquals(Arrays.asList("Alpha", "Beta"), Launcher.rows(activity.recyclerView));

        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), open.getComponent().getClassName());
        // Rows of this screen pass no extras to the image list.
        assertNull(open.getExtras());

        ContentAdapter before = activity.adapter;
        activity.onOptionsItemSelected(menuItem(activity, R.id.refresh_btn));
        // The refresh puts in a new adapter that shows no rows, leaving the hand-added items out.
        assertNotSame(before, activity.adapter);
        assertEquals(0, Launcher.rows(activity.recyclerView).size());
    }
}
