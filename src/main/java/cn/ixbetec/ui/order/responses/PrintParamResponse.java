/*
 * Holds one print parameter: a key used for lookup, a display name and its list of PrintParamObj
 * options.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.order.beans.PrintParamObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One print parameter (size, paper, dispatch...) and its options.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintParamResponse extends BaseModule {

    /**
     * PrintDispatchListResponse.getProperty matches against this value with equals, so it is
     * case-sensitive.
     */
    private String key;
    private String name;
    /**
     * Null when the JSON had no array for valueList; empty only when the array itself was empty.
     */
    private List<PrintParamObj> valueList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PrintParamObj> getValueList() {
        return valueList;
    }

    public void setValueList(List<PrintParamObj> valueList) {
        this.valueList = valueList;
    }

}
