/*
 * Handles the result of an image-list request for an activity, then filters the loaded list by
 * name. On success, onResponse stores the received items on the activity in reversed order,
 * attaches a mode-0 ContentAdapter over them and toggles the loading state. Every failure shows a
 * toast and closes the activity. filter and resetList share the activity's items and adapter, and
 * do nothing until onResponse has created that adapter.
 */
package app.controller;

import app.list.ContentAdapter;

import android.widget.Toast;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.app.App;
import com.ralvelor.sqtv.models.ImageListApiModel;
import com.ralvelor.sqtv.models.ImageListModel;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;

import widget.Filterable;

public final class ImageListCallback implements Callback, Filterable {

    /**
     * Source of the items, adapter and recycler view that every method here reads or writes; the
     * callback keeps no list of its own.
     */
    public final ImageListActivity activity;

    public ImageListCallback(ImageListActivity imageListActivity) {
        this.activity = imageListActivity;
    }

    @Override 
    public void filter(String str) {
        // Nothing is filtered before the list has arrived.
        if (this.activity.adapter == null) {
            return;
        }
        // Always filters from activity.items, the full list, so typing a shorter query widens the
        // result again without calling resetList.
        ArrayList arrayList = new ArrayList();
        for (ImageListModel imageListModel : this.activity.items) {
            // Case-insensitive substring match: "cat" matches "Black Cat", and an empty query
            // matches every item.
            if (imageListModel.getName().toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(imageListModel);
            }
        }
        ContentAdapter adapter = this.activity.adapter;
        // The adapter gets a separate list, so activity.items stays whole for the next filter or
        // reset.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
    }

    @Override 
    public void onFailure(Call call, Throwable th) {
        ImageListActivity imageListActivity = this.activity;
        Toast.makeText(imageListActivity, imageListActivity.getString(R.string.error_connection) + "\n" + th.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override 
    public void resetList() {
        if (this.activity.adapter == null) {
            return;
        }
        ContentAdapter adapter = this.activity.adapter;
        // Points the adapter back at the same list object the activity holds.
        adapter.items = this.activity.items;
        adapter.notifyDataSetChanged();
    }

    @Override 
    public void onResponse(Call call, Response response) {
        String message;
        // A non-2xx status or an empty body skips to the shared toast and finish at the end.
        if (!response.isSuccessful() || response.body() == null) {
            message = this.activity.getString(R.string.error_connection);
        } else {
            ImageListApiModel imageListApiModel = (ImageListApiModel) response.body();
            if (!imageListApiModel.isError()) {
                this.activity.items = imageListApiModel.getData();
                // Reverses in place, so the list that also backs the adapter holds [a, b, c] as
                // [c, b, a].
                Collections.reverse(this.activity.items);
                ImageListActivity imageListActivity = this.activity;
                ContentAdapter adapter = new ContentAdapter(0);
                adapter.context = imageListActivity;
                adapter.items = imageListActivity.items;
                imageListActivity.adapter = adapter;
                this.activity.recyclerView.setAdapter(adapter);
                this.activity.toggleLoadingState();
                this.activity.adapter.notifyDataSetChanged();
                // Returning here skips the error toast and finish below.
                return;
            }
            App app = App.getInstance();
            String errorCode = imageListApiModel.getMessage();
            // The API's message is an error code: "0" gives not found, "1" gives busy, and any
            // other value gives unknown.
            if (!errorCode.equals("0")) {
                if (errorCode.equals("1")) {
                    message = app.getString(R.string.error_busy);
                } else {
                    message = app.getString(R.string.error_unknown);
                }
            } else {
                message = app.getString(R.string.error_not_found);
            }
        }
        // Every unsuccessful path ends here, so the user sees one short toast and the screen
        // closes.
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
