/*
 * Shows cover background colours as circular swatches in a RecyclerView. A swatch gets a red
 * border when its colour string equals the selected model's page colour, and a white one
 * otherwise. A click passes the CoverColor stored in the view's tag to itemSelectListener.
 * setSelectModel replaces the selection and rebinds every item, which moves the red border.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;
import cn.ixbetec.open.view.CircleImageView;

import java.util.List;

/**
 * 封面颜色列表适配器
 */
public class CoverColorAdapter extends BaseRecyclerAdapter<CoverColor> implements ISelectModel, View.OnClickListener {


    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    private int focusPosition;

    public CoverColorAdapter(Context context, List<CoverColor> list) {
        super(context, list);
        // This default lets binding run before setSelectModel is called. The match is an exact
        // string comparison, so a swatch colour of "#FFFFFF" does not match "#ffffff".
        selModel= new TFOBookContentModel();
        selModel.setPageColor("#ffffff");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoverColor coverColor = listData.get(position);
        CircleImageView itemView = (CircleImageView) holder.itemView;
        // Needs a non-null selected model with a non-null page colour, or this comparison throws
        // NullPointerException.
        if(selModel.getPageColor().equals(coverColor.getCoverBackgroundColor()))
            itemView.setBorderColor(Color.RED);
        else
            itemView.setBorderColor(Color.WHITE);
        // mutate() gives this drawable its own state, so setting a colour on one swatch does not
        // recolour the others loaded from the same resource.
        GradientDrawable drawable=(GradientDrawable)getContext().getResources()
                .getDrawable(R.drawable.cover_bg_color_boder).mutate();
        // Color.parseColor throws IllegalArgumentException if the colour string is not in a form
        // it accepts, such as "#rrggbb".
        drawable.setColor(Color.parseColor(coverColor.getCoverBackgroundColor()));

        itemView.setImageDrawable(drawable);
        // The tag holds the bound item, so onClick can hand it on without looking up the adapter
        // position.
        holder.itemView.setTag(R.string.tag_obj, coverColor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleImageView imageView = new CircleImageView(getContext());
        // The WRAP_CONTENT sizes are replaced at once by a fixed square of size_72, with top and
        // right margins.
        RecyclerView.LayoutParams theLParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        theLParams.height=getContext().getResources().getDimensionPixelOffset(R.dimen.size_72);
        theLParams.width=getContext().getResources().getDimensionPixelOffset(R.dimen.size_72);
        theLParams.topMargin=getContext().getResources().getDimensionPixelOffset(R.dimen.size_12);
        theLParams.rightMargin=getContext().getResources().getDimensionPixelOffset(R.dimen.view_space_small);
        imageView.setLayoutParams(theLParams);
        imageView.setOnClickListener(this);
        return new ViewHolder(imageView);
    }

    @Override
    public void onClick(View view) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemClick(view, view.getTag(R.string.tag_obj));

        }
    }

    private TFOBookContentModel selModel;
    @Override
    public void setSelectModel(TFOBookContentModel selectedModel, TFOBookContentModel... destModel) {
        this.selModel = selectedModel;
        notifyDataSetChanged();
    }
}
