/*
 * Renders each content model as a live, scaled-down page in a PageView, with its template id used
 * for highlighting. The scale is derived from the book dimensions held in BookModelCache, so the
 * page fits a 350 by 300 preview box. The row whose template id equals selTemplateId gets a border
 * and the others get black. A click passes the row's content model to the item select listener.
 */
package cn.ixbetec.open.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.managers.interfaces.ISelectModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.ui.adapter.base.BaseRecyclerAdapter;
import cn.ixbetec.open.view.PageView;

import java.util.List;

public class TemplateContentAdapter extends BaseRecyclerAdapter<TFOBookContentModel> implements ISelectModel, View.OnClickListener {


    float w;
    float h;
    int selTemplateId = 0;


    /**
     * The width and height are stored in w and h.
     */
    public TemplateContentAdapter(Context context, List<TFOBookContentModel> listData, float width, float height) {
        super(context, listData);
        this.w = width;
        this.h = height;
    }

    /**
     * 获取Page在预览区域内的缩放比例
     */
    public float getPageScale() {
        // This is the fixed preview box: 350 wide and 300 high.
        Point previewSize = new Point(350, 300);

        // BookModelCache must already hold a book model before any row is bound.
        TFOBookModel blank = BookModelCache.getInstance().getBookModel();

        float bookWidth = blank.getBookWidth();
        float bookHeight = blank.getBookHeight();


        // A landscape book is shown as a two-page spread, so its width is doubled.
        if (blank.isLandScape()) {
            bookWidth = blank.getBookWidth() * 2f;
        }

        float wScale = previewSize.x / bookWidth;
        float hScale = previewSize.y / bookHeight;

        // Taking the smaller ratio keeps both sides inside the box. A portrait book of 700 by 600
        // gives min(0.5, 0.5) = 0.5. In landscape the width becomes 1400, giving min(0.25, 0.5) =
        // 0.25.
        return Math.min(wScale, hScale);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        TFOBookContentModel item = listData.get(position);

        // The template id is parsed on every bind, and a non-numeric id throws
        // NumberFormatException.
        if (selTemplateId == Integer.parseInt(item.getTemplateId())) {
            holder.itemView.setBackgroundResource(R.drawable.shape_rect_border);
        } else {
            holder.itemView.setBackgroundColor(Color.BLACK);
        }

        SimplePageTemplate spt = new SimplePageTemplate();
        spt.setTemplateId(Integer.parseInt(item.getTemplateId()));

        h.itemView.setTag(R.string.tag_obj, item);

        // The scale is recomputed from the cache on each bind, so a change to the cached book
        // shows on the next rebind.
        h.pageView.setBookModel(item, false, getPageScale());
        h.pageView.setupViews();

    }

    @Override
    public void onClick(View v) {
        if (this.itemSelectListener != null) {
            this.itemSelectListener.onItemClick(v, v.getTag(R.string.tag_obj));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tfo_item_layout_time, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void setSelectModel(TFOBookContentModel selectModel, TFOBookContentModel... others) {
        // As in the thumbnail adapter, the string id is parsed, the extra models are ignored, and
        // every row is rebound.
        selTemplateId = Integer.valueOf(selectModel.getTemplateId());
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PageView pageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a PageView with id page_view.
            pageView = (PageView) itemView.findViewById(R.id.page_view);
        }
    }

    public void setSelectTemplateId(int selTemplateId) {
        this.selTemplateId = selTemplateId;
        notifyDataSetChanged();
    }
}
