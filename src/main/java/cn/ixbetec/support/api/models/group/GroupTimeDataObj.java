/*
 * Plain holder that pairs a GroupObj, named circleInfo, with a GroupTimeDetailObj and has no logic
 * of its own.
 */
package cn.ixbetec.support.api.models.group;

public class GroupTimeDataObj {

    private GroupObj circleInfo;

    private GroupTimeDetailObj timeDetail;

    public GroupObj getCircleInfo() {
        return circleInfo;
    }

    public GroupTimeDetailObj getTimeDetail() {
        return timeDetail;
    }

    public void setCircleInfo(GroupObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public void setTimeDetail(GroupTimeDetailObj timeDetail) {
        this.timeDetail = timeDetail;
    }


}
