/*
 * Wraps an Android View reference in a public field.
 */
package cn.ixbetec.ui.order.event;

import android.view.View;

public class ViewHolder {
    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
