/*
 * Claims positions holding a HomeModuleItem of type 5 and fills the weather card from its data
 * object, cast to WeatherObj. When a city is present, it shows the weather block with the city
 * title, temperature range, air quality, wind and warning, and it starts an icon load. Otherwise
 * it shows the no-location block with the item title. It tags the settings icon and the root view
 * the same way the topic card does. It keeps the parent's context for resource lookups.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.WeatherObj;
import cn.ixbetec.api.models.bases.BaseModule;

import cn.ixbetec.utils.rx.RxSchedulers;

import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

import rx.c_2;

public class WeatherDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for the air-quality string resource.
     */
    Context context;

    public WeatherDelegate(int  viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule module = items.get(position);
        return module instanceof HomeModuleItem && ((HomeModuleItem) module).type == 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(2130968844, parent, false);

        return new WeatherDelegate$WeatherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder holder) {

        WeatherDelegate$WeatherViewHolder secretaryViewHolder = (WeatherDelegate$WeatherViewHolder) holder;
        HomeModuleItem homeModuleItem = (HomeModuleItem) items.get(position);

        // The cast assumes type-5 items carry a WeatherObj. A null result falls into the else
        // branch.
        WeatherObj weatherObj = (WeatherObj) homeModuleItem.getModuleDataObj();
        // A missing object and an empty city both count as having no location.
        if (weatherObj != null && !TextUtils.isEmpty(weatherObj.city)) {
            // Both blocks are toggled on each bind, so a recycled holder never shows the wrong
            // one.
            secretaryViewHolder.llNoLocation.setVisibility(View.GONE);
            secretaryViewHolder.llWeatherContent.setVisibility(View.VISIBLE);
            //设置数据
            //set city name
            secretaryViewHolder.tvCatalogueName.setText(String.format("%s天气", weatherObj.city));
            String iconUrl = weatherObj.weather_icon;
            loadWeatherIcon(secretaryViewHolder.ivWeatherTag, iconUrl);
            Resources resources = context.getResources();
            // Values are inserted as they are. For example, l_temp "3" and h_temp "12" give
            // "3℃/12℃".
            secretaryViewHolder.tvTemp.setText(String.format("%s℃/%s℃", weatherObj.l_temp, weatherObj.h_temp));
            // The format string comes from a resource and receives air_q as its single argument.
            secretaryViewHolder.tvAirQ.setText(String.format(resources.getString(2131231638), weatherObj.air_q));
            // Two spaces separate weather and wind. For example, "Sunny" and "NW 3" give "Sunny
            // NW 3".
            secretaryViewHolder.tvWeatherWind.setText(String.format("%s  %s", weatherObj.weather, weatherObj.wind));
            secretaryViewHolder.tvWeatherWarning.setText(weatherObj.weather_warn);

        } else {
            secretaryViewHolder.llNoLocation.setVisibility(View.VISIBLE);
            secretaryViewHolder.llWeatherContent.setVisibility(View.GONE);
            // Falls back to the module's own title because no city is known.
            secretaryViewHolder.tvCatalogueName.setText(homeModuleItem.title);

        }

        // These tags are set in both branches, on every bind.
        secretaryViewHolder.ivSetting.setTag(2131231570, homeModuleItem);
        secretaryViewHolder.ivSetting.setTag(2131231569, position);
        secretaryViewHolder.itemView.setTag(2131231570, homeModuleItem);

    }


    /**
     * Builds a chain starting from the url. In order, it is given WeatherIconUrlFunc,
     * WeatherIconMapFunc and RxSchedulers.applySchedulers(), and it ends with
     * WeatherIconSubscriber holding the target image view. All three helpers receive this
     * delegate.
     */
    public void loadWeatherIcon(ImageView ivWeatherTag, String url) {
        c_2.a(url)
                .b(new WeatherIconUrlFunc(this))
                .c(new WeatherIconMapFunc(this))
                .a(RxSchedulers.applySchedulers())
                .c(new WeatherIconSubscriber(this, ivWeatherTag));
    }
}
