/*
 * Handles taps for three unrelated actions chosen by kind, and kind also fixes the type of target:
 * 0 opens the image list from a text row, 4 collapses a toolbar's expanded action view, and any
 * other kind checks the app version and may open a download link.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.activities.MainActivity;
import com.ralvelor.sqtv.app.App;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * Picks the branch in onClick and so the type target is cast to; a mismatch fails with
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                TextViewHolder hold = (TextViewHolder) target;
                Intent intent = new Intent(hold.adapter.context, ImageListActivity.class);
                hold.adapter.context.startActivity(intent);
                break;
            }
            case 4:

                ((Toolbar) target).collapseActionView();
                break;
            default: {
                MainActivity activity = (MainActivity) target;
                CharSequence message;
                // A version of exactly 1.0.0 only shows the latest-version toast; any other value
                // tries to open the download link instead.
                if (App.getInstance().appInfo.getApp_version().equals("1.0.0")) {
                    message = activity.getString(R.string.latest_version);
                } else {
                    String downloadLink = App.getInstance().appInfo.getDownload_link();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                    try {
                        activity.startActivity(intent);
                        // Returning skips the toast, so one appears only when the version matches
                        // or no activity could open the link.
                        return;
                    } catch (Exception e) {
                        message = activity.getText(R.string.couldnt);
                    }
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
