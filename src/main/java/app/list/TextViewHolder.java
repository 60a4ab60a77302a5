/*
 * Holds the title, picture and clickable container of a text row, plus the owning adapter, whose
 * context the bind step and ActionClickListener use for Glide loads and for starting the image
 * list.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvelor.sqtv.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public final ContentAdapter adapter;
    public final ShapeableImageView image;
    public final TextView title;
    public final ConstraintLayout container;


    public TextViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.content_name);
        this.image = itemView.findViewById(R.id.content_image);
        // Shares main_list_item and the list_rc tap target with icon rows, so that id must exist
        // in the layout.
        this.container =  itemView.findViewById(R.id.list_rc);
    }
}
