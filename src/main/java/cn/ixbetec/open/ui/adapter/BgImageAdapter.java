package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The page backgrounds to pick from; the one the focused page shows is framed.
 */
public class BgImageAdapter extends BaseRecyclerAdapter<TFBookBackgroundModel> implements ISelectModel, View.OnClickListener {

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLayout = (SimpleDraweeView) itemView.findViewById(R.id.iv_layout);
        }
    }

    private TFOBookContentModel selModel;

    public BgImageAdapter(Context context, List<TFBookBackgroundModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder _holder = (ViewHolder) holder;
        TFBookBackgroundModel background = listData.get(position);
        String thumbnail = TextUtils.isEmpty(background.getBackgroundThumbnail()) ? background.getBackgroundLeft() : background.getBackgroundThumbnail();
        _holder.ivLayout.setImageURI(TFOpen.getInstance().getConfig().getImageTransformerInterceptor()
                .getFormattedImageUri(thumbnail, getContext().getResources().getDimensionPixelOffset(R.dimen.size_96)));
        if (selModel != null && selModel.getPageImage() != null
                && (selModel.getPageImage().equals(background.getBackgroundLeft()) || selModel.getPageImage().equals(background.getBackgroundRight()))) {
            holder.itemView.setBackgroundResource(R.drawable.shape_rect_border);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setTag(R.string.tag_obj, background);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tfo_item_layout_view, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemClick(view, view.getTag(R.string.tag_obj));
        }
    }

    @Override
    public void setSelectModel(TFOBookContentModel selectedModel, TFOBookContentModel... destModel) {
        this.selModel = selectedModel;
        notifyDataSetChanged();
    }
}
