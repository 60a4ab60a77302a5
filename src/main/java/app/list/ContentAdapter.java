package app.list;

import A0.q_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.n_2;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.models.ImageListModel;
import com.ralvelor.sqtv.models.MainListModel;
import com.ralvelor.sqtv.models.TextListModel;

import i0.W_2;
import i0.y_2;

import java.util.List;

import t0.l_2;

/**
 * Each adapter serves one list kind: viewType is fixed at construction for every row, with 0 for
 * image items, 1 for icon items and anything else for text items. The context and items must be
 * set before the list is shown, because both are read on every create and bind.
 */
public final class ContentAdapter extends y_2 {

    public Context context;
    public List items;
    public final int viewType;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the item count for every view type, and items must not be null here.
     */
    @Override
    public int a() {
        switch (viewType) {
            case 0: return items.size();
            case 1:
            default:return items.size();
        }
    }

    /**
     * Binds the row at position. The holder and item casts work only if viewType matches what d
     * created and the list holds the model class for that type.
     */
    @Override
    public void c(W_2 holder, int position) {
        l_2 diskCacheStrategy = l_2.b;
        switch (viewType) {
            case 0 :
                ImageViewHolder iHolder = (ImageViewHolder) holder;
                ImageListModel image = (ImageListModel) items.get(position);
                int selected = iHolder.DEFAULT_VALUE;
                iHolder.title.setText(image.getName());
                iHolder.title.setSelected(true);
                boolean isValidImage = !TextUtils.isEmpty(image.getImage()) && image.getImage().matches("^(https?)://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$|^(http)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$");
                String imageSrc = isValidImage ? image.getImage() : "https://media.example/sys/images/" + image.getImage();
                A0.y_2 centerCrop = new A0.y_2();
                Context context = iHolder.adapter.context;
                n_2 glide = com.bumptech.glide.b_2.d(context);
                com.bumptech.glide.l_2 load = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2(glide.f, glide, Drawable.class, glide.g).F(imageSrc).n(q_2.b, centerCrop, true)).e(diskCacheStrategy)).G(com.bumptech.glide.b_2.d(context).m()).f();
                load.E(iHolder.image);
                iHolder.container.setOnClickListener(new ItemClickListener(iHolder, image, 0));
                break;

            case 1:
                IconViewHolder icHolder = (IconViewHolder) holder;
                MainListModel iconModel = (MainListModel) items.get(position);
                int selected1 = icHolder.DEFAULT_VALUE;
                icHolder.title.setText(iconModel.getName());
                boolean isValid = !TextUtils.isEmpty(iconModel.getIcon()) && iconModel.getIcon().matches("^(https?)://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$|^(http)[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(\\/.*)?$");
                String imageSrc1 = isValid ? iconModel.getIcon() : "https://media.example/sys/images/list/" + iconModel.getIcon();
                A0.y_2 centerCrop1 = new A0.y_2();
                Context context1 = icHolder.adapter.context;
                n_2 glide1 = com.bumptech.glide.b_2.d(context1);
                com.bumptech.glide.l_2 load1 = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2(glide1.f, glide1, Drawable.class, glide1.g).F(imageSrc1).n(q_2.b, centerCrop1, true)).e(diskCacheStrategy)).G(com.bumptech.glide.b_2.d(context1).m()).f();
                load1.E(icHolder.image);

                icHolder.container.setOnClickListener(new ItemClickListener(icHolder, iconModel, 1));
                break;

            default:
                TextViewHolder tHolder = (TextViewHolder) holder;
                TextListModel textModel = (TextListModel) items.get(position);
                int selected2 = tHolder.DEFAULT_VALUE;
                tHolder.title.setText(textModel.getName());
                Context context2 = tHolder.adapter.context;
                n_2 glide2 = com.bumptech.glide.b_2.d(context2);
                // Text items load their image string as given, with no URL check and no base
                // prefix.
                String imageSrc2 = textModel.getImage();
                A0.y_2 centerCrop2 = new A0.y_2();
                com.bumptech.glide.l_2 load2 = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2(glide2.f, glide2, Drawable.class, glide2.g).F(imageSrc2).n(q_2.b, centerCrop2, true)).e(diskCacheStrategy)).G(com.bumptech.glide.b_2.d(context2).m()).f();
                load2.E(tHolder.image);

                tHolder.container.setOnClickListener(new ActionClickListener(0, tHolder));
        }
    }

    /**
     * Inflates the layout for this adapter's viewType. Icon rows and text rows share
     * main_list_item.
     */
    @Override
    public W_2 d(ViewGroup parent) {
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
