/*
 * Navigation button entry with status, title, info, icon URL and an int error code. It reports
 * module type 2.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeNavItem extends HomeBaseModule {
    public String status;
    public String title;
    public String info;
    public String iconUrl;
    public int errorCode;

    @Override
    public int getModuleType() {
        return 2;
    }
}
