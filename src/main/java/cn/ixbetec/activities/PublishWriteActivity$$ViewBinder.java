/*
 * Binds and releases the content editor and the big-edit button of PublishWriteActivity. Each view
 * is looked up by id, cast and stored, and unbind nulls both fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PublishWriteActivity$$ViewBinder<T extends cn.ixbetec.activities.PublishWriteActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.btn_big_edit, "field 'mBtnBigEdit'");
        target.mBtnBigEdit = finder.castView(view, R.id.btn_big_edit, "field 'mBtnBigEdit'");
    }

    /**
     * Drops both view references; the target must not use them after this call.
     */
    @Override public void unbind(T target) {
        target.mEtContent = null;
        target.mBtnBigEdit = null;
    }
}
