package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An app screen a web page asks to open: the intent URI of the page and its query-style parameters (a=1&b=2).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WebViewOpenObj {
    private String pageName, params;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
