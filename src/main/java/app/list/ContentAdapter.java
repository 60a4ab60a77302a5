/*
 * Feeds a RecyclerView with one of three row styles fixed at construction: viewType 0 gives image
 * rows, 1 gives icon rows and any other value gives text rows. onCreateViewHolder inflates the
 * holder for that style, and onBindViewHolder casts the same holder and the item at that position
 * to the matching model, fills the title and picture through Glide, and attaches the click
 * listener for that style. The public context and items fields are read by holders and listeners,
 * and must be assigned before the RecyclerView asks for a count or a holder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.models.ImageListModel;
import com.ralvelor.sqtv.models.MainListModel;
import com.ralvelor.sqtv.models.TextListModel;

import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List items;
    /**
     * Set once for the whole adapter; the rowType passed to onCreateViewHolder is ignored, so
     * every row in one list has the same style.
     */
    public final int viewType;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: return items.size();
            case 1:
            default:return items.size();
        }
    }

    /**
     * Binds the row at position. The holder and item casts work only if viewType matches what
     * onCreateViewHolder created and the list holds the model class for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 :
                ImageViewHolder iHolder = (ImageViewHolder) holder;
                ImageListModel image = (ImageListModel) items.get(position);
                iHolder.title.setText(image.getName());
                iHolder.title.setSelected(true);
                // A value counts as a full address if it starts with http or https followed by a
                // dotted host name; anything else, empty included, is treated as a file name and
                // appended to the fixed image base, so "cat.png" becomes that base plus "cat.png".
                boolean isValidImage = !TextUtils.isEmpty(image.getImage()) && image.getImage().matches("^(https?)://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$|^(http)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$");
                String imageSrc = isValidImage ? image.getImage() : "https://media.example/sys/images/" + image.getImage();
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
                // so rows scrolled back into view reuse them.
                Glide.with(iHolder.adapter.context).load(imageSrc).transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iHolder.image);
                iHolder.container.setOnClickListener(new ItemClickListener(iHolder, image, 0));
                break;

            case 1:
                IconViewHolder icHolder = (IconViewHolder) holder;
                MainListModel iconModel = (MainListModel) items.get(position);
                icHolder.title.setText(iconModel.getName());
                boolean isValid = !TextUtils.isEmpty(iconModel.getIcon()) && iconModel.getIcon().matches("^(https?)://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$|^(http)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$");
                // Icons use the same address test but a different base path for bare file names.
                String iconSrc = isValid ? iconModel.getIcon() : "https://media.example/sys/images/list/" + iconModel.getIcon();
                Glide.with(icHolder.adapter.context).load(iconSrc).transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).into(icHolder.image);

                icHolder.container.setOnClickListener(new ItemClickListener(icHolder, iconModel, 1));
                break;

            default:
                TextViewHolder tHolder = (TextViewHolder) holder;
                TextListModel textModel = (TextListModel) items.get(position);
                tHolder.title.setText(textModel.getName());
                // Text rows load the image value as given, with no address check and no base path.
                Glide.with(tHolder.adapter.context).load(textModel.getImage()).transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).into(tHolder.image);

                // Kind 0 makes a tap open the image list activity with no extras.
                tHolder.container.setOnClickListener(new ActionClickListener(0, tHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int rowType) {
        switch (viewType) {
            case 0:
                return new ImageViewHolder(this, LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
            case 1:
                return new IconViewHolder(this, LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false));
            default:
                return new TextViewHolder(this, LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false));
        }

    }
}
