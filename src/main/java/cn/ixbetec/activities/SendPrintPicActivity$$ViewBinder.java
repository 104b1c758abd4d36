/*
 * Looks up the send button, preview image and toolbar by id in the given source and casts each
 * into the matching field of a SendPrintPicActivity; unbind nulls all three. A missing view or a
 * wrong type makes bind fail with a message naming the field.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class SendPrintPicActivity$$ViewBinder<T extends SendPrintPicActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view = finder.findRequiredView(source, R.id.iv_send, "field 'mIvSend'");
        target.mIvSend = finder.castView(view, R.id.iv_send, "field 'mIvSend'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnSend = null;
        target.mIvSend = null;
        target.toolbar = null;
    }
}
