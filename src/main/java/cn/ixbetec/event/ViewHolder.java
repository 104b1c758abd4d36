/*
 * Event payload wrapping one public view reference.
 */
package cn.ixbetec.event;

import android.view.View;

public class ViewHolder {
    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }

}
