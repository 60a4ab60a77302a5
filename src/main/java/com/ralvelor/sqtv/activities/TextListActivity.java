/*
 * Shows a searchable text list in a RecyclerView backed by a ContentAdapter created with mode 2.
 * populateList builds a new empty list and a new adapter on every call, so the screen starts empty
 * and refresh resets it. Search text goes to a SearchListener that is given this activity, and the
 * toolbar title is the fixed string set in onCreate.
 */
package com.ralvelor.sqtv.activities;

import app.list.ContentAdapter;

import insets.InsetsListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvelor.sqtv.R;

import java.util.ArrayList;

import listeners.SearchListener;

public class TextListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    public ArrayList items;
    public final static int DEFAULT_VALUE = 0;

    public final void populateList () {
        // A new list is made on every call, so any items held before are dropped.
        items = new ArrayList<>();
        adapter = new ContentAdapter(2);
        // The context and items are set on the adapter before it is attached to the view.
        adapter.context = this;
        adapter.items = items;
        recyclerView.setAdapter(adapter);
        // The adapter is attached and then notified, so the view draws the new, empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.constraintLayoutRoot), new InsetsListener(10));
        setSupportActionBar(findViewById(R.id.toolbar));
        String title = "title";
        getSupportActionBar().setTitle(title);
        recyclerView = findViewById(R.id.textRecyclerView);
        populateList ();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_app_bar_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search_btn);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchListener(15, this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle menu item clicks
        int id = item.getItemId();
        if (id == R.id.refresh_btn) {
            // Refresh rebuilds the list and adapter from scratch rather than fetching anything.
            populateList ();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
