/*
 * Home page banner entry that carries ad image data and a nested list of banner items;
 * getModuleType reports 1, where nav items report 2 and content modules report 3.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeBannerItem extends HomeBaseModule {

    public String adId;

    public int adImgHeight;

    public int adImgRes;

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
