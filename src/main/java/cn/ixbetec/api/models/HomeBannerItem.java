/*
 * Banner module holding image size and link fields plus a nested list of ad banners. It reports
 * module type 1.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeBannerItem extends HomeBaseModule {
    /**
     * Public fields, so the NONPRIVATE_FIELDS policy lets the mapper bind them directly.
     */
    public String adId;
    public int adImgHeight;
    public String adImgUrl;
    public int adImgWidth;
    public String adUri;
    public ArrayList<AdBannerItem> bannerItemList;

    public int showTime;

    @Override
    public int getModuleType() {
        return 1;
    }
}
