/*
 * Handles two kinds of responses for the main activity, selected by type: the text list that fills
 * the main recycler view, or the app info stored on App. isLoading reports the activity's
 * firstLoad flag, which only a successful app-info response clears. Some failures schedule a
 * ReloadRunnable, which calls loadCategories, or a RetryRunnable, which calls loadFeatured. These
 * run after 5000 ms on a Handler made at that point. Both runnables reach the activity through
 * this callback, so retries repeat as long as the new requests keep failing the same way.
 */
package app.controller;

import app.list.ContentAdapter;

import state.LoadingState;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.MainActivity;
import com.ralvelor.sqtv.app.App;
import com.ralvelor.sqtv.models.AppApiModel;
import com.ralvelor.sqtv.models.MainListModel;
import com.ralvelor.sqtv.models.TextListApiModel;

import retrofit2.Response;

import retrofit2.Callback;
import retrofit2.Call;

import java.util.List;

public final class MainCallback implements LoadingState, Callback {
    // 1 loads the text list, any other value loads the app info.
    public final int type;
    public final MainActivity activity;

    public MainCallback(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public boolean isLoading() {
        // Stays true until the app-info success path sets firstLoad to false; the text-list path
        // never changes it.
        return this.activity.firstLoad;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 1:
                // A text-list failure shows the throwable's message on a second line and schedules
                // nothing.
                Toast.makeText(mainActivity, mainActivity.getString(R.string.error_connection) + "\n" + th.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(mainActivity, mainActivity.getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                // An app-info failure retries the featured load after 5 seconds, without the
                // throwable's message in the toast.
                new Handler().postDelayed(new RetryRunnable(this, 1), 5000L);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String message;
        String connectionError;
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 1:
                if (response.isSuccessful() && response.body() != null) {
                    TextListApiModel textListApiModel = (TextListApiModel) response.body();
                    if (textListApiModel.isError()) {
                        App app = App.getInstance();
                        String errorCode = textListApiModel.getMessage();
                        // Same code mapping as the image list: "0" gives not found, "1" gives
                        // busy, and any other value gives unknown.
                        if (!errorCode.equals("0")) {
                            if (errorCode.equals("1")) {
                                message = app.getString(R.string.error_busy);
                            } else {
                                message = app.getString(R.string.error_unknown);
                            }
                        } else {
                            message = app.getString(R.string.error_not_found);
                        }
                        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
                        // Only the busy code "1" schedules a category reload; "0" and unknown
                        // codes end with the toast alone.
                        if (textListApiModel.getMessage().equals("1")) {
                            new Handler().postDelayed(new ReloadRunnable(this, 0), 5000L);
                            return;
                        }
                        return;
                    }
                    List<MainListModel> data = textListApiModel.getData();
                    // Mode-1 adapter over the data in the order received, unlike the reversed
                    // image list.
                    ContentAdapter adapter = new ContentAdapter(1);
                    adapter.context = mainActivity;
                    adapter.items = data;
                    mainActivity.adapter = adapter;
                    mainActivity.recyclerView.setAdapter(adapter);
                    // The progress indicator is hidden and the scroll view shown only once the
                    // adapter is attached.
                    mainActivity.progressIndicator.setVisibility(View.GONE);
                    mainActivity.scrollView.setVisibility(View.VISIBLE);
                    mainActivity.adapter.notifyDataSetChanged();
                    return;
                }
                connectionError = mainActivity.getString(R.string.error_connection);
                Toast.makeText(mainActivity, connectionError, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ReloadRunnable(this, 1), 5000L);
                return;
            default:
                if (!response.isSuccessful() || response.body() == null) {
                    connectionError = mainActivity.getString(R.string.error_connection);
                } else {
                    AppApiModel appApiModel = (AppApiModel) response.body();
                    // Stored on the App singleton for later reads; success shows no toast.
                    App.getInstance().appInfo = appApiModel;
                    mainActivity.firstLoad = false;
                    return;
                }
                Toast.makeText(mainActivity, connectionError, Toast.LENGTH_SHORT).show();
                // An unsuccessful app-info response also retries the featured load after 5
                // seconds.
                new Handler().postDelayed(new RetryRunnable(this, 0), 5000L);
                return;
        }
    }
}
