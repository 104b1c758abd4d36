/*
 * Wraps a TimeDetailHeadView as a RecyclerView holder and keeps a typed reference so binding can
 * fill it.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;

import cn.ixbetec.views.TimeDetailHeadView;

class TimeDetailCommentAdapter$HeadViewHolder extends RecyclerView.ViewHolder {
    TimeDetailHeadView headView;

    public TimeDetailCommentAdapter$HeadViewHolder(TimeDetailHeadView headView) {
        super(headView);
        this.headView = headView;
    }
}
