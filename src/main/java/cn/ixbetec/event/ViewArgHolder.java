/*
 * Event type that holds no fields; only its class carries meaning.
 */
package cn.ixbetec.event;

import android.view.View;

public class ViewArgHolder {
    public ViewArgHolder(int pos, View view) {
    }
}
