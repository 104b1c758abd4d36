/*
 * Binds a list of image models into rows that each show one image, loaded through the URI
 * formatter of the SDK's configured image-transformer interceptor. Every row view carries its
 * model as a tag. The adapter is the click listener for all rows and hands the tapped view and
 * that model to the item select listener.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PendantAdapter extends BaseRecyclerAdapter<TFOBookImageModel> implements ISelectModel, View.OnClickListener {


    public PendantAdapter(Context context, List<TFOBookImageModel> listData) {
        super(context, listData);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        TFOBookImageModel item = listData.get(position);
        // The image is requested at the pixel size of R.dimen.size_96, truncated to an int by
        // getDimensionPixelOffset.
        h.ivPendant.setImageURI(TFOpen.getInstance().getConfig().getImageTransformerInterceptor().getFormattedImageUri(item.getImageUrl(), getContext().getResources().getDimensionPixelOffset(R.dimen.size_96)));

        // The tag is rewritten on every bind because recycled row views move between positions,
        // and onClick reads only this tag to know which item was tapped.
        h.itemView.setTag(R.string.tag_obj, item);
    }

    @Override
    public void onClick(View v) {
        // Until a listener is set, clicks are silently dropped.
        if (this.itemSelectListener != null) {
            this.itemSelectListener.onItemClick(v, v.getTag(R.string.tag_obj));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tfo_item_pendant_view, parent, false);
        // One listener instance serves every row, so rows are told apart only by the tag set in
        // onBindViewHolder.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    /**
     * This adapter keeps no selection state, so a call leaves the rows as they are.
     */
    @Override
    public void setSelectModel(TFOBookContentModel selectModel, TFOBookContentModel... others) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivPendant;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's iv_pendant must be a SimpleDraweeView, or this cast throws when
            // the holder is created.
            ivPendant = (SimpleDraweeView) itemView.findViewById(R.id.iv_pendant);
        }
    }
}
