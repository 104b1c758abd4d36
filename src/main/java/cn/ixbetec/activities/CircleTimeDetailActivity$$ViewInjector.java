/*
 * Binds four views of CircleTimeDetailActivity through ButterKnife. inject looks each one up by
 * resource id in the source and casts it into the matching field of the target, and reset clears
 * those same fields. findRequiredView fails when an id is absent, so the layout must contain all
 * four views.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.ExpressionEditText;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleTimeDetailActivity$$ViewInjector<T extends CircleTimeDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131689702, "field 'mPullRefreshList'");
        target.listView = (ListView) finder.castView(view, 2131689702, "field 'mPullRefreshList'");
        view = (View) finder.findRequiredView(source, 2131689700, "field 'mPtrLayout'");
        target.ptrLayout = (PullToRefreshLayout) finder.castView(view, 2131689700, "field 'mPtrLayout'");
        view = (View) finder.findRequiredView(source, 2131689857, "field 'mTimeDetailCommentInput'");
        target.commentInput = (ExpressionEditText) finder.castView(view, 2131689857, "field 'mTimeDetailCommentInput'");
        view = (View) finder.findRequiredView(source, 2131689858, "field 'mTimeDetailDeleteTag'");
        target.deleteTagText = (TextView) finder.castView(view, 2131689858, "field 'mTimeDetailDeleteTag'");
    }

    /**
     * Nulls every field that inject set, so the target keeps no view references after a reset.
     */
    @Override
    public void reset(T target) {
        target.listView = null;
        target.ptrLayout = null;
        target.commentInput = null;
        target.deleteTagText = null;
    }
}
