/*
 * Holds one lottery row's views, which ButterKnife fills in the constructor. Clicks on the
 * settings icon and on a second view share one handler that emits an item click event.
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

/**
 * 抽奖模块 ViewHolder
 */
class LotteryDelegate$LotteryViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.tv_catalogue_name)
    TextView tvCatalogueName;
    @Bind(R.id.iv_lottery)
    ImageView ivLottery;
    @Bind(R.id.tv_lottery_title)
    TextView tvLotteryTitle;
    @Bind(R.id.tv_lottery_summary)
    TextView tvLotterySummary;

    public LotteryDelegate$LotteryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.iv_setting, 2131624947})
    public void onClickLottery(View view) {
        // The event holds the clicked view, so the two click sources stay distinguishable, plus
        // the row's view type.
        EventBus.getDefault().d(new ItemClickEvent(view, getItemViewType()));
    }
}
