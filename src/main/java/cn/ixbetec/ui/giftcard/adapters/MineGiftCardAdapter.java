/*
 * Shows the user's gift cards in a RecyclerView list, one row per GiftCardObj, using a single row
 * layout and no item animators. For each row, bindDataViewHolder writes the card's value, balance,
 * number, expiry text and status label into the holder's views. It also hands the holder the
 * current card and the listener set through setActions. The holder subscribes to clicks once, when
 * it is created, and each click reads the holder's card and listener at that moment, so a recycled
 * row reports whichever card it was last bound to. Clicks on either card area go to onReject, and
 * clicks on the status label go to onAccept.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.giftcard.callback.GiftCardActionListener;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import java.util.List;

/**
 * 我的礼品卡
 */

public class MineGiftCardAdapter extends BaseRecyclerAdapter<GiftCardObj> {

    /**
     * Passed to each holder during binding. Holders keep their own reference, so a new value
     * reaches a row only when that row is bound again.
     */
    private GiftCardActionListener actions;

    public MineGiftCardAdapter(Context context, List<GiftCardObj> dataList) {
        super(context, dataList);
    }

    @Override
    protected Animator[] createItemAnimators(View itemView) {
        // An empty array means this adapter gives rows no entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_giftcart, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GiftCardObj cardObj = getItem(position);
        // Both assignments must happen on every bind, because the click lambdas read these holder
        // fields when the click happens, not when the holder was built.
        viewHolder.actions = actions;
        viewHolder.giftCard = cardObj;

        viewHolder.tvValue.setText(context.getString(R.string.card_value, cardObj.getCardValue()));
        viewHolder.tvBalance
                .setText(BookTypeUtil
                        .formatBalance(cardObj.getCardBalance()));
        viewHolder.tvCardnum.setText(cardObj.getCardNo());
        // A card with status 0 shows the fixed text "36 months after activation" in place of a
        // date. Any other status formats overTime, which getOverTime has already scaled from
        // 10-digit seconds to milliseconds.
        if (cardObj.getCardStatus() == 0) {
            viewHolder.tvTime.setText("激活后36个月");
        } else {
            viewHolder.tvTime.setText(DateFormatter.format("yyyy-MM-dd", cardObj.getOverTime()));
        }


        // Status 0 is the only case that leaves tvStatus enabled. A disabled view does not fire
        // its click listener, so only a status-0 card can trigger onAccept. Statuses 0 to 3 mark
        // the top area as selected and 4 to 6 as unselected, which a state-list drawable on that
        // layout can react to.
        switch (cardObj.getCardStatus()) {
            // Labels by status: 0 activate/transfer, 1 transferring, 2 in use, 3 transferred, 4
            // expired, 5 frozen, 6 used up.
            case 0:
                viewHolder.tvStatus.setEnabled(true);
                viewHolder.tvStatus.setText("激活/转赠");
                viewHolder.rlGiftcardTop.setSelected(true);
                break;
            case 1:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("转赠中");
                viewHolder.rlGiftcardTop.setSelected(true);
                break;
            case 2:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("使用中");
                viewHolder.rlGiftcardTop.setSelected(true);
                break;
            case 3:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("已转赠");
                viewHolder.rlGiftcardTop.setSelected(true);
                break;
            case 4:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("已过期");
                viewHolder.rlGiftcardTop.setSelected(false);
                break;
            case 5:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("冻结中");
                viewHolder.rlGiftcardTop.setSelected(false);
                break;
            case 6:
                viewHolder.tvStatus.setEnabled(false);
                viewHolder.tvStatus.setText("已用完");
                viewHolder.rlGiftcardTop.setSelected(false);
                break;
        }

    }

    /**
     * Rows bound before this call keep the earlier listener until they are bound again.
     */
    public void setActions(GiftCardActionListener actions) {
        this.actions = actions;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.rl_giftcard_top)
        RelativeLayout rlGiftcardTop;
        @BindView(R.id.rl_giftcard_bottom)
        RelativeLayout rlGiftcardBottom;
        @BindView(R.id.tv_cardnum)
        TextView tvCardnum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_card_top)
        ImageView ivCardTop;

        private GiftCardActionListener actions;
        private GiftCardObj giftCard;

        ViewHolder(View view) {
            super(view);
            // Binding must come first, because it fills the view fields that the click
            // subscriptions below read, and it fails if the layout lacks any of them.
            ButterKnife.bind(this, view);

            // click observers on the card areas and the status button
            com.jakewharton.rxbinding.view.RxView
                    .clicks(rlGiftcardTop)
                    .subscribe(aVoid -> {
                        // Taps on the top and bottom areas both report the current card through
                        // onReject. Errors in the click stream are only logged.
                        actions.onReject(giftCard);
                    }, e -> LogUtils2.logWarnWithTrace("OpenGiftCard:", "error", e));
            com.jakewharton.rxbinding.view.RxView
                    .clicks(rlGiftcardBottom)
                    .subscribe(aVoid -> {
                        actions.onReject(giftCard);
                    }, e -> LogUtils2.logWarnWithTrace("OpenGiftCard:", "error", e));
            com.jakewharton.rxbinding.view.RxView
                    .clicks(tvStatus)
                    .subscribe(aVoid -> {
                        actions.onAccept(giftCard);
                    }, e -> LogUtils2.logWarnWithTrace("onActiveOrGive:", "error", e));
        }
    }
}
