/*
 * Event type with one public view field, which stays null until assigned.
 */
package cn.ixbetec.event;

import android.view.View;

public class ViewHolderRef {
    public View view;

}
