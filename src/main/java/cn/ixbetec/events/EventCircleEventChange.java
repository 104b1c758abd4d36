/*
 * Event naming a circle by id with a change type code and an optional extra string.
 */
package cn.ixbetec.events;

public class EventCircleEventChange {

    /**
     * 0:删除
     * 1:更新
     * 2:添加
     */
    public int type;
    public String circleId;
    public String extra;

    public EventCircleEventChange(String circleId, int type,String extra) {
        this.circleId = circleId;
        this.type = type;
        this.extra = extra;
    }

    /**
     * extra stays null with this constructor.
     */
    public EventCircleEventChange(String circleId, int type) {
        this.circleId = circleId;
        this.type = type;
    }
}
