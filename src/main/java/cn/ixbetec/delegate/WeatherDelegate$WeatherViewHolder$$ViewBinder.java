/*
 * Finds and casts ten required views into the weather holder's fields. It attaches one listener
 * each to the settings icon, the record text and the card, and all three call onClickLottery. The
 * card view has no field and is looked up only to receive its listener. unbind clears the ten
 * fields and leaves the listeners in place.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class WeatherDelegate$WeatherViewHolder$$ViewBinder<T extends WeatherDelegate$WeatherViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description lists the field and the click method, so a missing settings view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // The clicked view is passed straight through, and onClickLottery forwards it inside its
    // event.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClickLottery(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weather_tag, "field 'ivWeatherTag'");
    target.ivWeatherTag = finder.castView(view, R.id.iv_weather_tag, "field 'ivWeatherTag'");
    view = finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.tvCatalogueName = finder.castView(view, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    view = finder.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'");
    target.tvTemp = finder.castView(view, R.id.tv_temp, "field 'tvTemp'");
    view = finder.findRequiredView(source, R.id.tv_weather_wind, "field 'tvWeatherWind'");
    target.tvWeatherWind = finder.castView(view, R.id.tv_weather_wind, "field 'tvWeatherWind'");
    view = finder.findRequiredView(source, R.id.tv_air_q, "field 'tvAirQ'");
    target.tvAirQ = finder.castView(view, R.id.tv_air_q, "field 'tvAirQ'");
    view = finder.findRequiredView(source, R.id.tv_weather_warning, "field 'tvWeatherWarning'");
    target.tvWeatherWarning = finder.castView(view, R.id.tv_weather_warning, "field 'tvWeatherWarning'");
    // The record text is the second of the three views that share onClickLottery.
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClickLottery'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClickLottery(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_location, "field 'llNoLocation'");
    target.llNoLocation = finder.castView(view, R.id.ll_no_location, "field 'llNoLocation'");
    view = finder.findRequiredView(source, R.id.ll_weather_content, "field 'llWeatherContent'");
    target.llWeatherContent = finder.castView(view, R.id.ll_weather_content, "field 'llWeatherContent'");
    // Looked up only to attach the listener. Nothing is stored, so unbind has nothing to clear for
    // the card.
    view = finder.findRequiredView(source, R.id.cardView, "method 'onClickLottery'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onClickLottery(v);
      }
    });
  }

  /**
   * Clears the ten fields assigned in bind; the card was never stored in a field.
   */
  @Override public void unbind(T target) {
    target.ivSetting = null;
    target.ivWeatherTag = null;
    target.tvCatalogueName = null;
    target.tvTemp = null;
    target.tvWeatherWind = null;
    target.tvAirQ = null;
    target.tvWeatherWarning = null;
    target.tvRecord = null;
    target.llNoLocation = null;
    target.llWeatherContent = null;
  }
}
