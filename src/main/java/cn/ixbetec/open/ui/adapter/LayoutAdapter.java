/*
 * Lists page templates as cover thumbnails in a RecyclerView. The template whose id matches the
 * selected content model's template id gets a border background, and the others are transparent. A
 * click passes the SimplePageTemplate stored in the item's tag to itemSelectListener.
 * setSelectModel swaps the selection and rebinds all items.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LayoutAdapter extends BaseRecyclerAdapter<SimplePageTemplate> implements ISelectModel, View.OnClickListener {


    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLayout = (SimpleDraweeView) itemView.findViewById(R.id.iv_layout);
        }
    }

    public LayoutAdapter(Context context, List<SimplePageTemplate> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder _holder = (ViewHolder) holder;
        SimplePageTemplate mSetMeal = listData.get(position);
        // The cover URL is formatted by the configured interceptor for a width of size_96 pixels.
        _holder.ivLayout.setImageURI(TFOpen.getInstance().getConfig().getImageTransformerInterceptor()
                .getFormattedImageUri(mSetMeal.getTemplateCover(), getContext().getResources().getDimensionPixelOffset(R.dimen.size_96)));
        // Nothing is highlighted until setSelectModel supplies a model. The template id is turned
        // into a string by concatenation, so id 12 matches "12". The selected model's template id
        // must be non-null.
        if (selModel != null && selModel.getTemplateId().equals(""+mSetMeal.getTemplateId())) {
            holder.itemView.setBackgroundResource(R.drawable.shape_rect_border);
        } else
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.itemView.setTag(R.string.tag_obj, mSetMeal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, as RecyclerView requires.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tfo_item_layout_view, parent, false);
        view.setOnClickListener(this);
        return new LayoutAdapter.ViewHolder(view);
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
