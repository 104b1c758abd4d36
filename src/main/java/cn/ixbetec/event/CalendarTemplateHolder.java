/*
 * Event payload that pairs a calendar template with an integer index; both fields are public and
 * can change after construction.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.CalendarTemplateItem;

public class CalendarTemplateHolder {
    public int index;
    public CalendarTemplateItem template;

    public CalendarTemplateHolder(int index, CalendarTemplateItem template) {
        this.index = index;
        this.template = template;
    }
}
