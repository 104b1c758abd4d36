/*
 * Plain bean with a name, a float price and an int dispatch value. Its fields are private, so JSON
 * binding goes only through these getters and setters under the accessor-inclusive detection
 * policy.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpressPriceObj extends BaseModule {
    private static final long serialVersionUID = 1L;

    private String name;
    private float expressPrice;
    private int dispatch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(float expressPrice) {
        this.expressPrice = expressPrice;
    }

    public int getDispatch() {
        return dispatch;
    }

    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
    }
}
