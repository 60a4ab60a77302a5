/*
 * Reacts to taps on image and icon rows: kind 0 treats data as an image item and holder as an
 * ImageViewHolder, and any other kind treats them as an icon item and an IconViewHolder. Icon
 * taps, and image items without a url, open the image list activity with id, name and type passed
 * as intent extras. Image items with a url instead show a dialog whose three buttons each get a
 * DialogButtonListener holding this listener, the dialog and that button's index.
 */
package app.list;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.activities.ImageListActivity;
import com.ralvelor.sqtv.models.ImageListModel;
import com.ralvelor.sqtv.models.MainListModel;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Object data;
    /**
     * Must agree with the real types of holder and data, since both click paths cast them without
     * checks.
     */
    public final int kind;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 :
                this.imageClick();
                break;
            default :
                this.iconClick();
        }
    }

    private void iconClick() {
        IconViewHolder hold = (IconViewHolder) holder;
        Intent intent = new Intent(hold.adapter.context, ImageListActivity.class);
        MainListModel content = (MainListModel) data;
        intent.putExtra("id", content.getId());
        intent.putExtra("name", content.getName());
        // The item's own type is forwarded here, while image taps always send 2.
        intent.putExtra("type", content.getType());
        hold.adapter.context.startActivity(intent);
    }

    private void imageClick() {
        ImageListModel content = (ImageListModel) data;
        String url = content.getUrl();
        ImageViewHolder hold = (ImageViewHolder) holder;
        if (url != null) {
            Dialog dialog = new Dialog(hold.adapter.context);
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The width fills the parent and the height wraps the content, and the transparent
            // background replaces the default window backdrop.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            MaterialButton btnOk = dialog.findViewById(R.id.main_button);

            MaterialButton btnCancel = dialog.findViewById(R.id.cancel_button);

            MaterialButton btnPlay = dialog.findViewById(R.id.play_button);

            /* Set onClick listener for all three buttons */
            btnOk.setOnClickListener(new DialogButtonListener(this, dialog, 0));
            btnCancel.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            btnPlay.setOnClickListener(new DialogButtonListener(this, dialog, 2));
            dialog.show();
            // Returning keeps an item with a url from also opening the image list.
            return;
        }

        Intent intent = new Intent(hold.adapter.context, ImageListActivity.class);
        intent.putExtra("id", content.getId());
        intent.putExtra("name", content.getName());
        intent.putExtra("type", 2);
        hold.adapter.context.startActivity(intent);

    }

}
