/*
 * Holds the append icon, category icon, title and description views of one AddCategoryAdapter row.
 * The constructor hands the row view to the RecyclerView base, keeps the adapter reference, and
 * then has ButterKnife assign the @Bind fields, which are usable only after that call.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class AddCategoryAdapter$AddCategoryViewHolder extends RecyclerView.ViewHolder {
    final AddCategoryAdapter adapter;
    @Bind(R.id.iv_add_category)
    ImageView ivAddCategory;
    @Bind(R.id.iv_category_type)
    ImageView ivCategoryType;
    @Bind(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @Bind(R.id.tv_category_detail)
    TextView tvCategoryDetail;

    public AddCategoryAdapter$AddCategoryViewHolder(AddCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
