/*
 * Shows cover templates as a list of thumbnails, one TemplateHolder per row. Each row draws a dark
 * mask when its TemplateItem is selected. A tap on a row goes through the holder to the adapter's
 * OnItemClickListener with the row's position. Callers read the current choice back with
 * getSelectedPosition. The holder and listener types declared here are reused by
 * InsertPagerAdapter and NotebookPagerAdapter.
 */
package cn.ixbetec.ui.notebook.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.notebook.beans.TemplateItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class CoverTemplatesAdapter extends BaseRecyclerAdapter<TemplateItem> {

    private OnItemClickListener itemClickListener;

    public CoverTemplatesAdapter(Context context, List<TemplateItem> itemList) {
        super(context, itemList);
    }

    /**
     * Returns the index of the first item whose isSelected flag is set. If no item is selected, or
     * the list is empty, it returns 0, so a result of 0 can also mean that nothing was chosen. For
     * example, with flags [false, true, true] it returns 1.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isSelected) {
                return i;
            }
        }
        return 0;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TemplateHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_notebook_cover_template_item, parent, false);
        return new TemplateHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateHolder templateHolder = (TemplateHolder) holder;
        // The listener is copied onto the holder on every bind. Recycled holders therefore pick up
        // the adapter's current listener, but a listener set later only reaches a row once that
        // row is bound again.
        templateHolder.itemClickListener = itemClickListener;
        TemplateItem item = getItem(position);
        // Glide loads the template's thumbnail, scales it with centerCrop and places it into the
        // cover image.
        DrawableRequestBuilder request = Glide.with(context).load(item.template.getThumbnail());
        request.centerCrop();
        request.into(templateHolder.ivCover);

        // Holders are recycled, so both branches are needed. Without the GONE branch, a reused row
        // would keep the mask left over from a selected item.
        if (item.isSelected) {
            templateHolder.ivMask.setVisibility(View.VISIBLE);
        } else {
            templateHolder.ivMask.setVisibility(View.GONE);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the cover image, the selection mask and an optional paper-name label. The whole row is
     * the click target, and the holder reports clicks to whatever listener an adapter assigned to
     * it.
     */
    static class TemplateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener itemClickListener;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.tv_paper_name)
        TextView tvPaperName;

        public TemplateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition reports the row's position as it is currently laid out. A null
                // listener makes the tap do nothing.
                itemClickListener.onItemClick(getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * An empty array gives the items no animators.
     */
    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

}
