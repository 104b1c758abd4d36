/*
 * Binds format choices into list rows, each showing a Glide-loaded image and a name, and colors
 * the image background to mark the format whose id matches selectedFormatId.
 */
package cn.ixbetec.ui.book.adapters;

import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.bean.QueryFormatInfoObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 版式选择
 */

public class BookPlateListAdapter extends BaseQuickAdapter<QueryFormatInfoObj, BaseViewHolder> {

    private int selectedFormatId;

    public BookPlateListAdapter() {
        super(R.layout.item_book_plate_list);
    }

    /**
     * Only stores the id; rows already drawn keep their colors until the adapter rebinds them.
     */
    public void setSelectedFormatId(int selectedFormatId) {
        this.selectedFormatId = selectedFormatId;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryFormatInfoObj item) {
        ImageView iv_formatImg = holder.getView(R.id.iv_formatImg);
        // selectedFormatId starts at 0, so before it is set an item with format id 0 is drawn as
        // selected.
        if (selectedFormatId == item.getFormatId()) {
            iv_formatImg.setBackgroundColor(mContext.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            iv_formatImg.setBackgroundColor(mContext.getResources().getColor(R.color.bg23));
        }
        DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(item.getImgUrl());
        requestBuilder.error(R.drawable.book_default_bg);
        requestBuilder.placeholder(R.drawable.book_default_bg);
        requestBuilder.into(iv_formatImg);
        holder.setText(R.id.tv_formatName, item.getFormatName());
    }
}
