/*
 * Home page navigation entry with icon, info, status and title text and an int error code; reports
 * module type 2.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeNavItem extends HomeBaseModule {

    public int errorCode;

    public String iconUrl;

    public String info;

    public String status;

    public String title;

    @Override
    public int getModuleType() {
        return 2;
    }
}
