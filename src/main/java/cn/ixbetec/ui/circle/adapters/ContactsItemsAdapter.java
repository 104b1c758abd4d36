/*
 * Shows chosen contacts as circular avatars, each paired with a delete icon that carries its
 * contact as a tag. The list is kept by reference, not copied, so changes made by its owner appear
 * after a notify call. The context comes from the parent in onCreateViewHolder, so binding relies
 * on at least one holder having been created first.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class ContactsItemsAdapter extends RecyclerView.Adapter<ContactsItemsAdapter.CircleContactsViewHolder> {
    private final List<CircleContactObj> contacts;
    /**
     * Null until onCreateViewHolder runs; each later creation sets it again from the parent.
     */
    private Context context;

    public ContactsItemsAdapter(List<CircleContactObj> info) {
        contacts = info;
    }

    @Override
    public void onBindViewHolder(CircleContactsViewHolder holder, final int position) {

        CircleContactObj info = contacts.get(position);

        // Every bind hides the name and shows the delete icon, so recycled items always look
        // alike.
        holder.tvAdmireName.setVisibility(View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);

        // Avatar load: name-based drawable from TextLinkBuilder as placeholder and error image,
        // center-cropped, then cut to a circle.
        DrawableRequestBuilder builder = Glide.with(context)
                .load(info.getAvatar());
        builder.placeholder(TextLinkBuilder.buildLink(info.getRealName()));
        builder.centerCrop();
        builder.error(TextLinkBuilder.buildLink(info.getRealName()));
        builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        builder.into(holder.ivAdmireHead);
        // The contact rides on the delete icon under tag_obj, so a click on that icon can tell
        // which contact it belongs to.
        holder.ivDelete.setTag(R.string.tag_obj, info);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public CircleContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_admire, parent, false);
        return new CircleContactsViewHolder(view);
    }

    class CircleContactsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_admire_head)
        ImageView ivAdmireHead;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.fl_admire_head)
        FrameLayout flAdmireHead;
        @BindView(R.id.tv_admire_name)
        TextView tvAdmireName;

        public CircleContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colour 0 is fully transparent, clearing any background the layout gave the item.
            itemView.setBackgroundColor(0);
        }
    }
}
