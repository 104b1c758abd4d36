/*
 * Binds image-choice entries into rows whose image width follows each element's aspect ratio
 * against a fixed 66dp base. Adapter position 0 is always drawn as an add-photo button with an
 * empty title, whatever item sits there. Every other position shows the item's title and loads its
 * element content through Glide.
 */
package cn.ixbetec.ui.calendar.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.bean.CalendarImageChangeObj;

import com.app.hubert.guide.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CalendarImageAdapter extends BaseQuickAdapter<CalendarImageChangeObj, BaseViewHolder> {

    public CalendarImageAdapter() {
        super(R.layout.layout_calendar_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarImageChangeObj item) {
        TextView title = helper.getView(R.id.calendar_image_title);
        ImageView image = helper.getView(R.id.calendar_image);
        // The selection marker follows the item's flag at every position, including the add-photo
        // entry.
        helper.setVisible(R.id.tv_select, item.isSelected());
        // The cast requires the image's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        if (helper.getAdapterPosition() == 0) {
            // the first entry is the "add photo" button
            title.setText("");
            image.setImageResource(R.drawable.calendar_add_photo_icon);
            params.width = ScreenUtils.dp2px(mContext, 66);
            image.setLayoutParams(params);
        } else {
            title.setText(item.getTitle());
            float elementWidth = item.getElementModel().getElementWidth();
            float elementHeight = item.getElementModel().getElementHeight();
            // This is the width-to-height ratio: a 300x200 element gives 1.5, so the product below
            // is 99 and the view is 99dp wide in pixels. The product is truncated to int before
            // the dp conversion.
            float elementSw = elementWidth / elementHeight;
            int width = ScreenUtils.dp2px(mContext, (int) (elementSw * 66));
            params.width = width;
            image.setLayoutParams(params);
            Glide.with(mContext).load(item.getElementModel().getElementContent()).into(image);
        }
    }
}
