/*
 * Event payload that exposes one home banner item through a public field.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.HomeBannerItem;

public class BannerHolder {
    public HomeBannerItem banner;

    public BannerHolder(HomeBannerItem banner) {
        this.banner = banner;
    }
}
