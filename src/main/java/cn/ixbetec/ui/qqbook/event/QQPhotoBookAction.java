/*
 * One step run against an activity, chosen by QQPhotoBookActionFactory from a code.
 */
package cn.ixbetec.ui.qqbook.event;

import android.support.v7.app.AppCompatActivity;

public interface QQPhotoBookAction {
    void perform(AppCompatActivity activity);
}
