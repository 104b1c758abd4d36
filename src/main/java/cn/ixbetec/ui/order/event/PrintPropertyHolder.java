/*
 * Pairs a BasePrintProperty with a float scale, both kept in public fields.
 */
package cn.ixbetec.ui.order.event;

import cn.ixbetec.support.api.models.bases.BasePrintProperty;

public class PrintPropertyHolder {
    public float scale;
    public BasePrintProperty property;

    /**
     * With this constructor scale keeps the float default of 0.0f; the two-argument constructor
     * sets it.
     */
    public PrintPropertyHolder(BasePrintProperty property) {
        this.property = property;
    }

    public PrintPropertyHolder(BasePrintProperty property, float scale) {
        this.property = property;
        this.scale = scale;
    }
}
