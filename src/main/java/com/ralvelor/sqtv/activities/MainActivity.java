/*
 * The home screen installs the splash screen and starts the featured request before any layout
 * exists. It keeps the splash visible while a MainCallback says so, then binds the views, wires
 * the categories button and requests the categories. Both requests go through the shared API
 * service in App. Each response goes to a MainCallback built with this activity and a number that
 * differs per request. The share menu item sends a plain-text message that includes the download
 * link from App's stored app info.
 */
package com.ralvelor.sqtv.activities;

import app.list.ContentAdapter;
import app.list.ActionClickListener;

import androidx.core.splashscreen.SplashScreen;

import insets.InsetsListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.app.App;
import com.ralvelor.sqtv.models.AppApiModel;

import app.controller.MainCallback;

import retrofit2.Call;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CircularProgressIndicator progressIndicator;
    public NestedScrollView scrollView;
    public ContentAdapter adapter;
    public boolean firstLoad = true;
    public static final int DEFAULT_VALUE = 0;

    public final void loadFeatured() {
        App app = App.getInstance();
        Call call = app.apiService.getFeatured();
        // The number 2 here and 1 in loadCategories let the two callbacks tell the featured and
        // categories responses apart.
        call.enqueue(new MainCallback(this, 2));
    }

    public final void loadCategories() {
        App app = App.getInstance();
        Call call = app.apiService.getCategories();
        call.enqueue(new MainCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Splash screen implementation depends on the API level
        SplashScreen splash = SplashScreen.installSplashScreen(this);
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen
        // library requires.
        super.onCreate(savedInstanceState);
        // Featured content is requested before the layout is set, so the request is already
        // running while the splash is shown.
        loadFeatured();
        // The splash stays on screen for as long as this condition object reports true each time
        // it is checked.
        splash.setKeepOnScreenCondition(new MainCallback(this, 0));
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.constraintLayoutRoot), new InsetsListener(9));
        setSupportActionBar(findViewById(R.id.toolbar));
        recyclerView = findViewById(R.id.recyclerView);
        progressIndicator = findViewById(R.id.progressIndicator);
        scrollView = findViewById(R.id.scrollView);
        MaterialButton categoriesBtn = findViewById(R.id.categoriesBtn);
        categoriesBtn.setOnClickListener(new ActionClickListener(5, this));
        // Categories are requested only after the views above are bound.
        loadCategories();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_app_bar, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle menu item clicks
        int id = item.getItemId();
        if (id == R.id.share_btn) {
            App app = App.getInstance();
            AppApiModel appInfo = app.appInfo;
            String playStoreLink = appInfo.getDownload_link();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_share_app));
            // The download link is appended on its own line after the localized share message.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_share_app) + "\n" + playStoreLink);
            // Wrapping the intent in a chooser shows the app picker every time, even when the user
            // has chosen a default app.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.title_share_app_via)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
