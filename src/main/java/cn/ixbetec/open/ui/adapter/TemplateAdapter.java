/*
 * Shows template thumbnails in a list. The row whose template id equals selTemplateId gets a
 * border drawable and every other row gets a black background. Clicks pass the row's
 * TFOSimpleTemplate to the item select listener. The selection is set either from a content
 * model's string template id or directly as an int, and either way all rows are rebound so the
 * highlight moves.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TemplateAdapter extends BaseRecyclerAdapter<TFOSimpleTemplate> implements ISelectModel, View.OnClickListener {


    float w;
    float h;
    /**
     * It starts at 0, so no row is highlighted unless some template has id 0.
     */
    int selTemplateId = 0;

    public TemplateAdapter(Context context, List<TFOSimpleTemplate> listData, float width, float height) {
        super(context, listData);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        TFOSimpleTemplate item = listData.get(position);
        // The thumbnail string is loaded as is, with no size formatting.
        Uri uri = Uri.parse(item.getThumbnail());
        h.ivLayout.setImageURI(uri);
        // Both branches set the background because recycled rows may still carry the border from
        // an earlier item.
        if (selTemplateId == item.getTemplateId()) {
            h.itemView.setBackgroundResource(R.drawable.shape_rect_border);
        } else {
            h.itemView.setBackgroundColor(Color.BLACK);
        }

        h.itemView.setTag(R.string.tag_obj, item);
    }

    @Override
    public void onClick(View v) {
        if (this.itemSelectListener != null) {
            this.itemSelectListener.onItemClick(v, v.getTag(R.string.tag_obj));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tfo_item_layout_view, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void setSelectModel(TFOBookContentModel selectModel, TFOBookContentModel... others) {
        // The string id is parsed with Integer.valueOf and unboxed. A non-numeric id throws
        // NumberFormatException. Any extra models passed as others are ignored.
        selTemplateId = Integer.valueOf(selectModel.getTemplateId());
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLayout = (SimpleDraweeView) itemView.findViewById(R.id.iv_layout);
        }
    }

    /**
     * This is the int path for the same selection and also rebinds every row.
     */
    public void setSelectTemplateId(int selTemplateId) {
        this.selTemplateId = selTemplateId;
        notifyDataSetChanged();
    }
}
