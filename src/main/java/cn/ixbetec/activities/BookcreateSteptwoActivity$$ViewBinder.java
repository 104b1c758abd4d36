package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the description field and toolbar. findRequiredView fails if either id is absent, and
 * unbind clears both fields.
 */
public class BookcreateSteptwoActivity$$ViewBinder<T extends cn.ixbetec.activities.BookcreateSteptwoActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624185, "field 'mBookcreatetwoDesc'");
        target.mBookcreatetwoDesc = finder.castView(view, 2131624185, "field 'mBookcreatetwoDesc'");
        view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mBookcreatetwoDesc = null;
        target.toolbar = null;
    }
}
