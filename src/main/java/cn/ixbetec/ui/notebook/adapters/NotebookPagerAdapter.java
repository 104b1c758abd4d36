/*
 * Lists notebook pages as selectable images, each a TFOBookContentModel wrapped with a selection
 * flag, using TemplateHolder over a separate page layout. Each row shows the page image, a mask
 * when selected and, if the layout has the label, the wrapper's name.
 */
package cn.ixbetec.ui.notebook.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;

import com.bumptech.glide.Glide;

import java.util.List;

public class NotebookPagerAdapter extends BaseRecyclerAdapter<SelectableWrapper<TFOBookContentModel>> {

    private CoverTemplatesAdapter.OnItemClickListener itemClickListener;

    public NotebookPagerAdapter(Context context, List<SelectableWrapper<TFOBookContentModel>> itemList) {
        super(context, itemList);
    }

    public void setItemClickListener(CoverTemplatesAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the index of the first selected page, or 0 when there is none. For example, with
     * flags [false, false] it returns 0, the same as when the first page is selected.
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
        // This layout differs from the template one, and its paper-name label is what tvPaperName
        // binds to when present.
        View view = inflater.inflate(R.layout.activity_notebook_pager_item, parent, false);
        CoverTemplatesAdapter.TemplateHolder holder = new CoverTemplatesAdapter.TemplateHolder(view);
        // Unlike the other adapters, the listener is set only when a holder is created, not on
        // bind. setItemClickListener must therefore be called before rows are created, or those
        // rows ignore taps.
        holder.itemClickListener = itemClickListener;
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableWrapper<TFOBookContentModel> item = getItem(position);

        CoverTemplatesAdapter.TemplateHolder templateHolder = (CoverTemplatesAdapter.TemplateHolder) holder;

        // Loaded without centerCrop, so Glide applies its default scaling.
        Glide.with(context).load(item.getItem().getPageImage()).into(templateHolder.ivCover);

        if (item.isSelected()) {
            templateHolder.ivMask.setVisibility(View.VISIBLE);
        } else {
            templateHolder.ivMask.setVisibility(View.GONE);
        }

        // The label is optional in the binding, so it stays null when the layout has no
        // tv_paper_name.
        if (templateHolder.tvPaperName != null)
            templateHolder.tvPaperName.setText(item.getName());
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
