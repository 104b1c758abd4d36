/*
 * Binds a list of CategoryItem objects one-to-one to rows, each showing an icon, a title, a
 * description and an icon chosen by getAppend. Position maps directly to the list index. The
 * getAppend icon carries the item and its position as tags, so the code reading those tags can
 * identify and update the row.
 */
package cn.ixbetec.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.CategoryItem;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.drawables.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 添加时间轴主体类型adapter
 */
public class AddCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; its size is the item count.
     */
    List<CategoryItem> categories;
    private Activity activity;


    public AddCategoryAdapter(Activity activity, List<CategoryItem> categoryItems) {
        this.activity = activity;
        this.categories = categoryItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968825, parent, false);
        return new AddCategoryAdapter$AddCategoryViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // AddCategoryAdapter$AddCategoryViewHolder.
        AddCategoryAdapter$AddCategoryViewHolder holder = (AddCategoryAdapter$AddCategoryViewHolder) viewHolder;
        CategoryItem categoryItem = categories.get(position);
        // A getAppend of 0 picks one image and any other value picks the second. Both branches set
        // an image, so a recycled row never keeps its previous state.
        if (categoryItem.getAppend() == 0) {
            holder.ivAddCategory.setImageResource(2130837794);
        } else {
            holder.ivAddCategory.setImageResource(2130837795);
        }
        holder.ivAddCategory.setTag(2131231570, categoryItem);
        holder.ivAddCategory.setTag(2131231569, position);
        // The category icon is loaded by Glide with a CircleTransformation and with drawables
        // built by AvatarPlaceholder from the title.
        Glide.with(activity).load(categoryItem.getIcon())
                .a(new CircleTransformation(activity))
                .a(AvatarPlaceholder.placeholder(categoryItem.getTitle()))
                .b(AvatarPlaceholder.placeholder(categoryItem.getTitle()))
                .into(holder.ivCategoryType);
        holder.tvCategoryTitle.setText(categoryItem.getTitle());
        holder.tvCategoryDetail.setText(categoryItem.getModuleDesc());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
