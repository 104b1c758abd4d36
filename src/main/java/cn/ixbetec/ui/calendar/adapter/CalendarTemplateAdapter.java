/*
 * Shows template thumbnails and outlines the row whose template id equals selectedId. Each
 * template URL loads into either the vertical or the horizontal image view, chosen by the vertical
 * flag. Both setters only store a value, so rows already on screen keep their old look until the
 * adapter rebinds them.
 */
package cn.ixbetec.ui.calendar.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CalendarTemplateAdapter extends BaseQuickAdapter<CalendarTemplateObj, BaseViewHolder> {

    /**
     * Because this starts at 0, a template whose id is 0 is outlined before any selection is set.
     */
    private int selectedId = 0;
    private boolean vertical;

    public CalendarTemplateAdapter() {
        super(R.layout.layout_calendar_template_item);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTemplateObj item) {
        helper.setBackgroundRes(R.id.root, selectedId == item.getTemplateId() ? R.drawable.bg_calendar_select : R.color.transparent);
        ImageView verticalIv = helper.getView(R.id.vertical_image);
        ImageView horizontalIv = helper.getView(R.id.horizontal_image);
        // Each branch hides the other image view because a recycled row may have shown the other
        // orientation before.
        if (vertical) {
            verticalIv.setVisibility(View.VISIBLE);
            horizontalIv.setVisibility(View.GONE);
            com.bumptech.glide.DrawableRequestBuilder builder = Glide.with(mContext).load(item.getTemplateUrl());
            // One default drawable covers both the loading and the failed state, and dontAnimate
            // skips the fade so the image appears at once.
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.dontAnimate();
            builder.into(verticalIv);
        } else {
            horizontalIv.setVisibility(View.VISIBLE);
            verticalIv.setVisibility(View.GONE);
            com.bumptech.glide.DrawableRequestBuilder builder = Glide.with(mContext).load(item.getTemplateUrl());
            builder.placeholder(R.drawable.book_back_default);
            builder.error(R.drawable.book_back_default);
            builder.dontAnimate();
            builder.into(horizontalIv);
        }
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
