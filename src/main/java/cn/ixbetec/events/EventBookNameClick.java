/*
 * Event carrying a View, given to its only constructor.
 */
package cn.ixbetec.events;

import android.view.View;

public class EventBookNameClick {

    public EventBookNameClick( View view) {
        this.view = view;
    }

    public View view;
}
