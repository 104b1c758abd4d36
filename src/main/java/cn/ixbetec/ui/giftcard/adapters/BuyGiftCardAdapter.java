/*
 * Lists purchasable gift cards on top of BaseRecyclerAdapter, using one view type and no item
 * animators. Each bind copies the adapter's click listener and the card into the holder. It writes
 * the card's value, name and formatted price, and mirrors the card's select flag onto the
 * container and all three texts. Clicking a container tags it with the card shown at that moment
 * and passes it to the listener.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

public class BuyGiftCardAdapter extends BaseRecyclerAdapter<GiftCardObj> {

    private View.OnClickListener clickListener;

    public BuyGiftCardAdapter(Context context, List<GiftCardObj> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the attributes on the layout's root are not applied as layout params.
        View view = inflater.inflate(R.layout.item_buy_giftcart, null);
        return new ViewHolder(view);
    }


    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tHolder = (ViewHolder) holder;
        GiftCardObj cardObj = getItem(position);
        // Listener and card are copied on every bind, so a recycled holder reports the card it
        // currently shows. A listener set after binding reaches holders only when they are bound
        // again.
        tHolder.clickListener = clickListener;
        tHolder.item = cardObj;
        tHolder.tvValue.setText(cardObj.getCardValue() + "元");
        tHolder.tvName.setText(cardObj.getCardName());
        tHolder.tvPrice.setText(String.format("售价%s元", BookTypeUtil.formatPrice(cardObj.getCardPrice())));

        // Both states are written, so a recycled row never keeps the selection of the card it
        // showed before.
        if (cardObj.isSelect()) {
            tHolder.rlGiftcard.setSelected(true);
            tHolder.tvValue.setSelected(true);
            tHolder.tvName.setSelected(true);
            tHolder.tvPrice.setSelected(true);
        } else {
            tHolder.rlGiftcard.setSelected(false);
            tHolder.tvValue.setSelected(false);
            tHolder.tvName.setSelected(false);
            tHolder.tvPrice.setSelected(false);
        }

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_giftcard)
        RelativeLayout rlGiftcard;

        private View.OnClickListener clickListener;
        private GiftCardObj item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The subscription is made once per holder and reads item and clickListener at click
            // time. Errors in the click stream are only logged.
            RxView.clicks(rlGiftcard).subscribe(v -> {
                rlGiftcard.setTag(R.string.tag_obj, item);
                clickListener.onClick(rlGiftcard);
            }, error -> {
                LogUtils2.logWarnWithTrace("OpenGiftCard:", "error", error);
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
