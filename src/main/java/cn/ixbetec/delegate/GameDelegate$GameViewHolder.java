/*
 * Holds the views of one game row and reports a click on either the settings icon or the card as
 * an ItemClickEvent.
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

class GameDelegate$GameViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_catalogue_name)
    TextView tvCatalogueName;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_game_logo)
    ImageView ivGameLogo;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_count)
    TextView tvGameCount;
    @Bind(R.id.tv_game_summary)
    TextView tvGameSummary;
    @Bind(R.id.tv_go_game)
    TextView tvGoGame;

    public GameDelegate$GameViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.iv_setting, R.id.cardView})
    public void onClickLottery(View view) {
        // The event carries the clicked view and this holder's view type. A settings-icon click
        // therefore brings along the item and position tags that GameDelegate.onBindViewHolder put
        // on that icon.
        org.greenrobot.eventbus.c.a().d(new ItemClickEvent(view, getItemViewType()));
    }
}
