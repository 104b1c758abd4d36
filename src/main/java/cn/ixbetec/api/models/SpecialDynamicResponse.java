/*
 * Plain holder for a list of TimeObj entries. It has no @JsonObject annotation and no base class,
 * unlike its neighbors.
 */
package cn.ixbetec.api.models;

import java.util.List;

public class SpecialDynamicResponse {

    private List<TimeObj> dataList;

    public List<TimeObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TimeObj> dataList) {
        this.dataList = dataList;
    }
}
