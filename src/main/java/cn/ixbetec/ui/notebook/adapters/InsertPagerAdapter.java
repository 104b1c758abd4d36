/*
 * Lists insert pages as selectable thumbnails, each an InsertPageInfo wrapped with a selection
 * flag. It reuses the cover template row layout and TemplateHolder, so its masks and click
 * handling behave as they do in CoverTemplatesAdapter.
 */
package cn.ixbetec.ui.notebook.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class InsertPagerAdapter extends BaseRecyclerAdapter<SelectableWrapper<InsertPageInfo>> {

    /**
     * Reuses the cover adapter's listener type, so a tap reports the tapped row's position.
     */
    private CoverTemplatesAdapter.OnItemClickListener itemClickListener;

    public InsertPagerAdapter(Context context, List<SelectableWrapper<InsertPageInfo>> itemList) {
        super(context, itemList);
    }

    public void setItemClickListener(CoverTemplatesAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Finds the first wrapper whose isSelected() is true. It falls back to 0 when nothing is
     * selected or the list is empty.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_notebook_cover_template_item, parent, false);
        // Uses the same layout as the cover templates and casts to TemplateHolder during binding.
        // The layout must therefore provide the views that TemplateHolder requires.
        return new CoverTemplatesAdapter.TemplateHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoverTemplatesAdapter.TemplateHolder templateHolder = (CoverTemplatesAdapter.TemplateHolder) holder;
        // Assigned on every bind, so a listener set after the first layout reaches rows when they
        // are bound again.
        templateHolder.itemClickListener = itemClickListener;
        SelectableWrapper<InsertPageInfo> item = getItem(position);
        // The image comes from getSUO_LV_TU of the wrapped page and is center-cropped into the
        // cover view.
        DrawableRequestBuilder request = Glide.with(context).load(item.getItem().getSUO_LV_TU());
        request.centerCrop();
        request.into(templateHolder.ivCover);

        // Both branches reset the mask, because a recycled holder may still show a previous row's
        // selection.
        if (item.isSelected()) {
            templateHolder.ivMask.setVisibility(View.VISIBLE);
        } else {
            templateHolder.ivMask.setVisibility(View.GONE);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

}
