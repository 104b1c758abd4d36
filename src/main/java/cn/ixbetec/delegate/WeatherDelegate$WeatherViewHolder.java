/*
 * Holds the weather card's views. A click on the settings icon, the record text or the card posts
 * one ItemClickEvent to the default EventBus, carrying the clicked view and this holder's view
 * type. Handling is left to whatever subscribes to that event.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.events.ItemClickEvent;

import org.greenrobot.eventbus.EventBus;

class WeatherDelegate$WeatherViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_catalogue_name)
    TextView tvCatalogueName;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.ll_no_location)
    LinearLayout llNoLocation;
    @Bind(R.id.iv_weather_tag)
    ImageView ivWeatherTag;
    @Bind(R.id.tv_temp)
    TextView tvTemp;
    @Bind(R.id.tv_weather_wind)
    TextView tvWeatherWind;
    @Bind(R.id.tv_air_q)
    TextView tvAirQ;
    @Bind(R.id.tv_weather_warning)
    TextView tvWeatherWarning;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.ll_weather_content)
    LinearLayout llWeatherContent;

    public WeatherDelegate$WeatherViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    @OnClick({R.id.iv_setting, R.id.tv_record, R.id.cardView})
    public void onClickLottery(View view) {
        // The view type lets a subscriber tell this card's clicks apart from those of other
        // holders, such as the wonderful-time holder, which post the same event class.
        EventBus.getDefault().post(new ItemClickEvent(view, getItemViewType()));
    }
}
