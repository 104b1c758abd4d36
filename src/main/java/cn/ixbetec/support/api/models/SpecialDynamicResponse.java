/*
 * Holds a list of TimeObj items; unlike its neighbours it extends nothing and carries no JSON
 * mapping annotation.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.bean.TimeObj;

import java.util.List;

/**
 * 主体动态消息
 */

public class SpecialDynamicResponse {

    private List<TimeObj> dataList;

    public List<TimeObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TimeObj> dataList) {
        this.dataList = dataList;
    }
}
