/*
 * Holds the title, picture and clickable container of an image row, plus the owning adapter, whose
 * context the bind step and ItemClickListener use for Glide loads, dialogs and starting
 * activities.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvelor.sqtv.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public final ContentAdapter adapter;
    public final ShapeableImageView image;
    public final TextView title;
    public final ConstraintLayout container;


    public ImageViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.content_name);
        this.image = itemView.findViewById(R.id.content_image);
        // Unlike the other holders, the tap target here is content_container from list_item.
        this.container =  itemView.findViewById(R.id.content_container);
    }
}
