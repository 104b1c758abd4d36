/*
 * Looks up the root LinearLayout and the toolbar of a WebViewActivity by id and stores them in its
 * fields; unbind sets both fields back to null.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking either id fails binding with a message
        // naming the field.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.llRoot = null;
        target.mToolbar = null;
    }
}
