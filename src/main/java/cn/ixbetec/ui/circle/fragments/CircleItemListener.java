/*
 * Callbacks for a circle list row: quit, dismiss, open details or the timeline, plus plain view
 * clicks.
 */
package cn.ixbetec.ui.circle.fragments;

import android.view.View;

public interface CircleItemListener extends View.OnClickListener {

    // 退出圈子
    void onCircleQuit(int position);

    // 时光圈详情
    void onCircleInfoClick(int circleId);

    // 解散圈子
    void onCircleDismiss(int position);

    // 进入时光圈
    void onCircleItemClick(int position, View view);

}
