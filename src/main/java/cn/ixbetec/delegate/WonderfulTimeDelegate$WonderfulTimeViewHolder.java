/*
 * Keeps the wonderful-time card's title and settings views. On a click of the icon or the card, it
 * posts an ItemClickEvent with the clicked view and this holder's view type to the default
 * EventBus, in the same form the weather holder uses.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.events.ItemClickEvent;

import org.greenrobot.eventbus.EventBus;

class WonderfulTimeDelegate$WonderfulTimeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_catalogue_name)
    TextView tvCatalogueName;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;

    public WonderfulTimeDelegate$WonderfulTimeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_setting, R.id.cardView})
    public void onClickLottery(View view) {
        EventBus.getDefault().post(new ItemClickEvent(view, getItemViewType()));
    }
}
