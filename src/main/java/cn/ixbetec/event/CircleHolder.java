/*
 * Event payload carrying one circle object, set once and read back through getCircle.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.circle.CircleObj;

public class CircleHolder {

    private CircleObj circle;

    public CircleHolder(CircleObj circle) {
        this.circle = circle;
    }

    public CircleObj getCircle() {
        return circle;
    }
}
