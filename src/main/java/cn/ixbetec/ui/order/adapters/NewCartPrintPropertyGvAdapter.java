/*
 * Fills each grid cell for one print property choice from a list of PrintParamObj items. getView
 * reuses a recycled row through its tagged ViewHolder, then sets the selected state, label text,
 * an optional remote image and the active or inactive colors. The propertyType passed at
 * construction decides the cell's form: "size" may split the label into two lines, and "pack" may
 * show an image. The row root is tagged with the item and the property type so code holding that
 * view can read both back.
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

public class NewCartPrintPropertyGvAdapter extends BaseListAdapter<PrintParamObj> {
    /**
     * Compared with the literals "size" and "pack" in getView; any other value gives a single
     * plain label with no detail line and no image.
     */
    private String propertyType;

    public NewCartPrintPropertyGvAdapter(Context context, List<PrintParamObj> list, String propertyType) {
        super(context, list);
        this.propertyType = propertyType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view tag. A recycled row reuses that
        // holder, so every visual attribute below is reset on each call, or the row would keep a
        // previous item's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_print_cart_property_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PrintParamObj printParamObj = data.get(position);
        holder.mLlRoot.setSelected(printParamObj.isSelect());
        if (propertyType.equals("size")) {
            holder.mTvBookSizeDetail.setVisibility(View.VISIBLE);
            String show = printParamObj.getShow();
            // Example: show "A4,210x297" puts "A4" in mTvBookSize and "210x297" in the detail
            // line. Only the first comma splits, so any later commas stay in the detail text; with
            // no comma the detail line is hidden.
            int indexOf = show.indexOf(",");
            if (indexOf > -1) {
                holder.mTvBookSizeDetail.setVisibility(View.VISIBLE);
                holder.mTvBookSize.setText(show.substring(0, indexOf));
                holder.mTvBookSizeDetail.setText(show.substring(indexOf + 1, show.length()));
            } else {
                holder.mTvBookSize.setText(show);
                holder.mTvBookSizeDetail.setVisibility(View.GONE);
            }
        } else {
            holder.mTvBookSizeDetail.setVisibility(View.GONE);
            holder.mTvBookSize.setText(printParamObj.getShow());
        }

        // Any pending Glide load and drawable are cleared and the icon hidden first, so a recycled
        // row never shows its former item's image, whether this item has an image or not.
        Glide.clear(holder.mIcon);
        holder.mIcon.setImageDrawable(null);
        holder.mIcon.setVisibility(View.GONE);
        if (propertyType.equals("pack")) {
            if(!TextUtils.isEmpty(printParamObj.getImgUrl())) {
                //有图片则显示图片
                holder.mIcon.setVisibility(View.VISIBLE);

                // The image is loaded as a bitmap, with the placeholder drawable shown until it
                // arrives.
                BitmapTypeRequest requestBuilder = Glide.with(context).load(printParamObj.getImgUrl()).asBitmap();
                requestBuilder.placeholder(R.drawable.bg_default_holder_img);
                requestBuilder.into(holder.mIcon);
            }
        }

        // Active items use a color state list that can follow the selected state set above.
        // Inactive ones get the fixed divider color and a different border.
        if(printParamObj.isActive()){
            holder.mTvBookSizeDetail.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_text_color));
            holder.mTvBookSize.setTextColor(context.getResources().getColorStateList(R.color.selector_radio_text_color));
            holder.mIcon.setBackgroundResource(R.drawable.selector_dash_border_bg);
        } else {
            holder.mTvBookSizeDetail.setTextColor(context.getResources().getColor(R.color.divider));
            holder.mTvBookSize.setTextColor(context.getResources().getColor(R.color.divider));
            holder.mIcon.setBackgroundResource(R.drawable.shape_unreactive_border_bg);
        }

        // Resource-id keys let both values sit on the same view as separate tags.
        holder.mLlRoot.setTag(R.string.tag_obj, printParamObj);
        holder.mLlRoot.setTag(R.string.tag_ex, propertyType);

        return convertView;
    }

    static
    class ViewHolder {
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
