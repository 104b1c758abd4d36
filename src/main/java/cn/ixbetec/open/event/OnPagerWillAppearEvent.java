/*
 * Callback that receives a page view and its visible rectangle as the page appears.
 */
package cn.ixbetec.open.event;

import android.graphics.Rect;

import cn.ixbetec.open.view.PageView;

public interface OnPagerWillAppearEvent {
    void onPagerAppear(PageView pageView, Rect visiableRect);
}
