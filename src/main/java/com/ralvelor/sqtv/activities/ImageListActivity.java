/*
 * Shows a list of images for one item, chosen by an item id and a list type read from the
 * launching intent or from saved state. The list is fetched through the app-wide API service, and
 * the asynchronous response goes to an ImageListCallback built around this activity. The same
 * callback type also serves as the search field's query listener. The views and list fields are
 * public, and each callback is handed the activity itself.
 */
package com.ralvelor.sqtv.activities;

import app.list.ContentAdapter;

import app.controller.ImageListCallback;

import insets.InsetsListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.app.App;
import com.ralvelor.sqtv.models.ImageListModel;

import java.util.List;

import retrofit2.Call;

public class ImageListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CircularProgressIndicator progressIndicator;
    public int itemId;
    public int listType;
    public ContentAdapter adapter;
    public List<ImageListModel> items;
    public static final int DEFAULT_VALUE = 0;

    public final void loadImages() {
        App app = App.getInstance();
        Call call;
        // Type 1 selects the second-type endpoint and 0 the first-type one; any other value, such
        // as 2 or -1, falls through to the other-type endpoint.
        switch (listType) {
            case 1:
                call = app.apiService.getSecondTypeImages(itemId);
                break;
            case 0:
                call = app.apiService.getFirstTypeImages(itemId);
                break;
            default:
                call = app.apiService.getOtherTypeImages(itemId);
                break;
        }
        // The request runs in the background, so this method returns before any images arrive; the
        // result is handled only in the callback.
        call.enqueue(new ImageListCallback(this));
    }

    /**
     * This swaps the indicator and the list rather than setting a fixed state, so two calls
     * restore the original state. A caller must know which state is current before calling.
     */
    public final void toggleLoadingState() {
        if (progressIndicator.getVisibility() == View.VISIBLE) {
            progressIndicator.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            progressIndicator.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.constraintLayoutRoot), new InsetsListener(8));
        setSupportActionBar(findViewById(R.id.toolbar));
        recyclerView = findViewById(R.id.imagesRecyclerView);
        progressIndicator = findViewById(R.id.progressIndicator);
        // Saved state takes precedence over the intent so that a recreated activity keeps the same
        // title, id and type. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            String savedTitle = savedInstanceState.getString("name");
            getSupportActionBar().setTitle(savedTitle);
            itemId = savedInstanceState.getInt("id");
            listType = savedInstanceState.getInt("type");
        } else {
            String title = getIntent().getStringExtra("name");
            getSupportActionBar().setTitle(title);
            // Missing extras default to 0, and a type of 0 selects the first-type endpoint.
            itemId = getIntent().getIntExtra("id", DEFAULT_VALUE);
            listType = getIntent().getIntExtra("type", DEFAULT_VALUE);
        }

        loadImages();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_app_bar_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search_btn);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Search queries go to a separate ImageListCallback instance, not the one that receives
        // the network response.
        searchView.setOnQueryTextListener(new ImageListCallback(this));

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle menu item clicks
        int id = item.getItemId();
        if (id == R.id.refresh_btn) {
            // The spinner is switched before the new request is sent, so the list is hidden while
            // it reloads.
            toggleLoadingState();
            loadImages();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys are the ones onCreate reads back when the activity is recreated.
        outState.putString("name", getSupportActionBar().getTitle().toString());
        outState.putInt("id", itemId);
        outState.putInt("type", listType);
    }
}
