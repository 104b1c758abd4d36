/*
 * Lists CategoryItem rows, using one view type and one layout. Each row shows an add-toggle icon,
 * a round category icon, a title and a description. The toggle icon is tagged with both the item
 * and its position, so the item can be found from that view and the row refreshed by index.
 */
package cn.ixbetec.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CategoryItem;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class AddCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The list is read directly on each count and each bind, so its size must match what the
     * RecyclerView was last told.
     */
    List<CategoryItem> categories;
    private Activity activity;

    public AddCategoryAdapter(Activity activity, List<CategoryItem> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast always holds, because onCreateViewHolder creates only AddCategoryViewHolder
        // instances.
        AddCategoryViewHolder viewHolder = (AddCategoryViewHolder) holder;
        CategoryItem categoryItem = categories.get(position);
        // An append value of 0 selects the "n" icon, and any other value selects the "p" icon.
        if (categoryItem.getAppend() == 0) {
            viewHolder.ivAddCategory.setImageResource(R.drawable.ic_add_category_n);
        } else {
            viewHolder.ivAddCategory.setImageResource(R.drawable.ic_add_category_p);
        }
        viewHolder.ivAddCategory.setTag(R.string.tag_obj, categoryItem);
        viewHolder.ivAddCategory.setTag(R.string.tag_index, position);
        DrawableRequestBuilder requestBuilder = Glide.with(activity).load(categoryItem.getIcon());
        // The icon is cropped to a circle. Until it loads, or if it fails, a drawable built from
        // the title is shown instead.
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)});
        requestBuilder.placeholder(TextLinkBuilder.buildLink(categoryItem.getTitle()));
        requestBuilder.error(TextLinkBuilder.buildLink(categoryItem.getTitle()));
        requestBuilder.into(viewHolder.ivCategoryType);
        viewHolder.tvCategoryTitle.setText(categoryItem.getTitle());
        viewHolder.tvCategoryDetail.setText(categoryItem.getModuleDesc());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new AddCategoryViewHolder(view);
    }


    public class AddCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_add_category)
        ImageView ivAddCategory;
        @BindView(R.id.iv_category_type)
        ImageView ivCategoryType;
        @BindView(R.id.tv_category_title)
        TextView tvCategoryTitle;
        @BindView(R.id.tv_category_detail)
        TextView tvCategoryDetail;

        public AddCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
