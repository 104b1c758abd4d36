/*
 * Plain holder for one delivery option read from JSON: dispatch and expressPrice stay 0 when their
 * keys are absent, while name stays null, which the mapper then leaves out on output.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 功能: 快递信息模型
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpressPriceObj extends BaseModule {
    private static final long serialVersionUID = 1L;

    private int dispatch;// 配送类型
    private float expressPrice;// 配送钱数
    private String name;// 快递名称

    public int getDispatch() {
        return dispatch;
    }

    public float getExpressPrice() {
        return expressPrice;
    }

    public String getName() {
        return name;
    }

    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
    }

    public void setExpressPrice(float expressPrice) {
        this.expressPrice = expressPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

}
