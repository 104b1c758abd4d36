/*
 * Binds TimeBookDetailActivity's five activity-layout views into its fields by id, and clears them
 * on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.ExpressionEditText;

public class TimeBookDetailActivity_ViewBinding implements Unbinder{

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private TimeBookDetailActivity      target;

    public TimeBookDetailActivity_ViewBinding(TimeBookDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
        target.mTimeDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.time_detail_comment_input, "field 'mTimeDetailCommentInput'", ExpressionEditText.class);
        target.mTimeBookDetailDeleteTag = Utils.findRequiredViewAsType(source, R.id.time_book_detail_delete_tag, "field 'mTimeBookDetailDeleteTag'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TimeBookDetailActivity target = this.target;
        // Calling unbind twice throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshList = null;
        target.mPtrLayout = null;
        target.mTimeDetailCommentInput = null;
        target.mTimeBookDetailDeleteTag = null;
        target.mToolBar = null;
    }
}
