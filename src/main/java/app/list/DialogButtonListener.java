/*
 * Routes a click on one of an image row's link-dialog buttons by the index it was built with. It
 * reaches the activity context through the row's image holder and that holder's adapter.
 */
package app.list;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.models.ImageListModel;

/**
 * Serves the three buttons of an image row's link dialog: 0 opens the item's url, 1 closes the
 * dialog and any other button opens the player link.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final ItemClickListener row;
    public final Dialog dialog;
    public final int button;

    public DialogButtonListener(ItemClickListener row, Dialog dialog, int button) {
        this.row = row;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The row's holder must be an ImageViewHolder, or this cast throws ClassCastException
        // before any button is handled.
        ContentAdapter adapter = ((ImageViewHolder) row.holder).adapter;
        switch (button) {
            case 0:
                String url = ((ImageListModel) row.data).getUrl();
                try {
                    // When no app can open the url, startActivity throws. The catch turns that
                    // into a short couldnt toast instead of a crash, as ImageListTest checks after
                    // checkActivities(true).
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(adapter.context, adapter.context.getText(R.string.couldnt), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                new DismissDialogListener().onClick(dialog, button);
                break;
            default:
                new PlayerLinkListener(adapter).onClick(dialog, button);
        }
    }
}
