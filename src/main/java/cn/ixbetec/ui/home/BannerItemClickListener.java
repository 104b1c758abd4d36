/*
 * Turns a banner tap into an event: the tapped index picks the item from the list given at
 * construction, and that item is posted as a BannerHolder on the default EventBus.
 */
package cn.ixbetec.ui.home;

import cn.ixbetec.event.BannerHolder;
import cn.ixbetec.support.api.models.HomeBannerItem;

import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class BannerItemClickListener implements OnBannerListener {
    final List bannerList;
    BannerItemClickListener(HomeFragmentV3 fragment, List list) {
        bannerList = list;
    }

    @Override
    public void OnBannerClick(int i) {
        EventBus.getDefault().post(new BannerHolder((HomeBannerItem)bannerList.get(i)));
    }
}
