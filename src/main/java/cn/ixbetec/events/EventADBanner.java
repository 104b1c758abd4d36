/*
 * Event wrapping one AdBanner model in a public field.
 */
package cn.ixbetec.events;

import cn.ixbetec.models.AdBanner;

public class EventADBanner {

    public EventADBanner(AdBanner banner) {
        this.banner = banner;
    }

    public AdBanner banner;
}
