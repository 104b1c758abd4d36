/*
 * Lists a user's gift-card purchases, one row per card, with a month header shown only where the
 * month changes from the row above. Each bind writes the weekday and date from the buy time and
 * the value, price and card number. It picks an icon and dispatch-link visibility from the card
 * type, and a status label or active date from the card status. The month label of the current
 * month is replaced by a fixed text and compared with the previous row's label to decide header
 * visibility.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.jakewharton.rxbinding.view.RxView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class GiftCardBuyRecordAdapter extends BaseRecyclerAdapter<GiftCardObj> {

    private View.OnClickListener clickListener;
    /**
     * 当前月
     */
    private final String currentMonth = DateFormatter.format("yyyy年MM月",System.currentTimeMillis());

    public GiftCardBuyRecordAdapter(Context context, List<GiftCardObj> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // A null root drops the layout-root params, as in the buy list.
        View view = inflater.inflate(R.layout.item_giftcart_buyrecord, null);
        return new ViewHolder(view);
    }


    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tHolder = (ViewHolder) holder;

        GiftCardObj cardObj = getItem(position);

        // The buy time is unboxed by formatWeekday, so a null value throws there.
        Long createTime = cardObj.getCardBuyTime();
        tHolder.tvWeek.setText(formatWeekday(createTime));
        tHolder.tvDate.setText(DateFormatter.format("MM-dd", createTime));

        // Copied on each bind so the dispatch click reports the card this recycled holder
        // currently shows.
        tHolder.clickListener = clickListener;
        tHolder.item = cardObj;

        tHolder.tvValue.setText(BookTypeUtil.formatAmount(String.valueOf(cardObj.getCardValue())));
        tHolder.tvPrice.setText(BookTypeUtil.formatPrice(cardObj.getCardPrice()) + "元");
        tHolder.tvCardNo.setText(cardObj.getCardNo());
        // Type 0 gets the e-card icon and no dispatch link. Every other type gets the
        // physical-card icon and a visible link.
        if (cardObj.getCardType() == 0) {
            tHolder.ivCardTag.setImageResource(R.drawable.ic_ecard);
            tHolder.tvSeeDispatch.setVisibility(View.GONE);
        } else {
            tHolder.ivCardTag.setImageResource(R.drawable.ic_realcard);
            tHolder.tvSeeDispatch.setVisibility(View.VISIBLE);
        }


        // Each listed status sets both the status text and the active-time row. A status outside 0
        // to 6 changes neither, so a recycled row keeps what its last card set.
        switch (cardObj.getCardStatus()) {
            case 0://未激活
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("未激活");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
            case 1://转赠中
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("转赠中");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color28));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
            case 2://已激活
                tHolder.tvStatus.setVisibility(View.GONE);
                tHolder.llActivetime.setVisibility(View.VISIBLE);
                // Only status 2 shows the activation date in place of a status label.
                tHolder.tvActivetime.setText(DateFormatter.format("yyyy年MM月dd日", Long.valueOf(cardObj.getActiveTime())));
                break;
            case 3://已转赠
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("已转赠");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color28));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
            case 4://已过期
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("已过期");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color28));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
            case 5://冻结中
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("冻结中");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color28));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
            case 6://已用完
                tHolder.tvStatus.setVisibility(View.VISIBLE);
                tHolder.tvStatus.setText("已用完");
                tHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color28));
                tHolder.llActivetime.setVisibility(View.GONE);
                break;
        }

        // The current month's label is swapped for fixed text on both sides of the comparison, so
        // two rows from this month still compare equal.
        String month = DateFormatter.format("yyyy年MM月",createTime);
        if (month.equals(currentMonth)){
            month = "本月";
        }
        tHolder.tvMonth.setText(month);
        // A header shows on the first row or when the previous row's label differs. For purchases
        // in March, March and February, headers appear at positions 0 and 2. Only adjacent rows
        // are grouped, so the list should be ordered by buy time.
        if (position == 0){
            tHolder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            String preMonth = DateFormatter.format("yyyy年MM月",getItem(position-1).getCardBuyTime());
            if (preMonth.equals(currentMonth)) {
                preMonth = "本月";
            }
            if (month.equals(preMonth)){
                tHolder.tvMonth.setVisibility(View.GONE);
            } else {
                tHolder.tvMonth.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Five E letters give the weekday in its full text form for the default locale, and a fixed
     * prefix character is added. A new formatter is built on each call.
     */
    private String formatWeekday(Long time) {
        Date date = new Date(time);
        SimpleDateFormat ww = new SimpleDateFormat("EEEEE");
        return "周" + ww.format(date);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cardNo)
        TextView tvCardNo;
        @BindView(R.id.tv_activetime)
        TextView tvActivetime;
        @BindView(R.id.ll_activetime)
        LinearLayout llActivetime;
        @BindView(R.id.iv_card_tag)
        ImageView ivCardTag;
        @BindView(R.id.tv_see_dispatch)
        TextView tvSeeDispatch;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        private View.OnClickListener clickListener;
        private GiftCardObj item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Subscribed once per holder; item and clickListener are read at click time, and
            // stream errors are only logged.
            RxView.clicks(tvSeeDispatch).subscribe(v -> {
                tvSeeDispatch.setTag(R.string.tag_obj, item);
                clickListener.onClick(tvSeeDispatch);
            }, error -> {
                LogUtils2.logWarnWithTrace("tvSeeDispatch:", "error", error);
            });

        }

    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses type 0, matching the single layout in createDataViewHolder.
        return 0;
    }
}
