/*
 * Event pairing a view id with its View; CircleFragment switches on viewId to pick an action.
 */
package cn.ixbetec.events;

import android.view.View;

public class EventItemClick {

    public EventItemClick(int viewId, View view) {
        this.viewId = viewId;
        this.view = view;
    }

    public int viewId;
    public View view;
}
