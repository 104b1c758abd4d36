/*
 * Fills a grid of selectable print options of one property kind. Each cell shows the option's
 * label, an optional pack image, and its selected and active state. The property kind is fixed at
 * construction and decides how a cell's text is split and whether an image may load. Each cell
 * root carries the option object and the property kind as tags, so code holding only that root
 * view can recover which option and kind it shows.
 */
package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseListAdapter;
import cn.ixbetec.ui.order.beans.PrintParamObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

/**
 * desc:
 * 选择印刷参数适配器(尺寸，色彩，纸张，装帧)
 *
 */
public class NewCalendarCartPrintPropertyGvAdapter extends BaseListAdapter<PrintParamObj> {

    /**
     * Compared with equals against "size" and "pack". Any other value gets plain single-line cells
     * with no image.
     */
    private String propertyType;

    /**
     * 构造，适用于普通参数调整，如尺寸
     *
     * @param propertyType   属性类型：size(尺寸)
     *                       paper(纸张)
     *                       color(印刷)
     *                       pack(装帧)
     */
    public NewCalendarCartPrintPropertyGvAdapter(Context context, List<PrintParamObj> printParamObjs, String propertyType) {
        super(context, printParamObjs);
        this.propertyType = propertyType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_calendar_print_cart_property_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PrintParamObj printParamObj = data.get(position);

        // Reapplied on every bind so a recycled cell does not keep the selection of the option it
        // showed before.
        holder.mLlRoot.setSelected(printParamObj.isSelect());

        if (propertyType.equals("size")) {
            holder.mTvBookSizeDetail.setVisibility(View.VISIBLE);
            String sizeStr = printParamObj.getShow();
            // Size labels split at the first comma: "a,b" shows "a" as the main text and "b" as
            // the detail. With no comma the whole text is the main text and the detail view is
            // hidden.
            int splitLocation = sizeStr.indexOf(",");
            if (splitLocation > -1) {
                holder.mTvBookSizeDetail.setVisibility(View.VISIBLE);
                holder.mTvBookSize.setText(sizeStr.substring(0, splitLocation));
                holder.mTvBookSizeDetail.setText(sizeStr.substring(splitLocation + 1, sizeStr.length()));
            } else {
                holder.mTvBookSize.setText(sizeStr);
                holder.mTvBookSizeDetail.setVisibility(View.GONE);
            }

        } else {
            holder.mTvBookSizeDetail.setVisibility(View.GONE);
            holder.mTvBookSize.setText(printParamObj.getShow());
        }
        // Clearing cancels any image request left from the cell's previous option before the icon
        // is hidden, so a late load cannot fill a cell that is not a pack option.
        Glide.clear(holder.mIcon);
        holder.mIcon.setVisibility(View.GONE);
        if (propertyType.equals("pack") && !TextUtils.isEmpty(printParamObj.getImgUrl())) {
            holder.mIcon.setVisibility(View.VISIBLE);
            BitmapTypeRequest requestBuilder = Glide.with(context).load(printParamObj.getImgUrl()).asBitmap();
            requestBuilder.placeholder(R.drawable.bg_default_holder_img);
            requestBuilder.into(holder.mIcon);
        }
        // Active options use the radio color state list and the dashed selector border. Inactive
        // ones get the fixed divider color and the unreactive border.
        if (printParamObj.isActive()) {
            holder.mTvBookSizeDetail.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_text_color));
            holder.mTvBookSize.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_text_color));
            holder.mIcon.setBackgroundResource(R.drawable.selector_dash_border_bg);
        } else {
            holder.mTvBookSizeDetail.setTextColor(context.getResources().getColor(R.color.divider));
            holder.mTvBookSize.setTextColor(context.getResources().getColor(R.color.divider));
            holder.mIcon.setBackgroundResource(R.drawable.shape_unreactive_border_bg);
        }
        // Two distinct resource ids serve as tag keys, so both values can sit on the same root
        // view.
        holder.mLlRoot.setTag(R.string.tag_obj, printParamObj);
        holder.mLlRoot.setTag(R.string.tag_ex, propertyType);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_icon)
        RatioImageView mIcon;
        @BindView(R.id.tv_book_size)
        TextView mTvBookSize;
        @BindView(R.id.tv_book_size_detail)
        TextView mTvBookSizeDetail;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
