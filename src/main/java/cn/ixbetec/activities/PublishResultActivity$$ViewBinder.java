/*
 * Binds the six view fields of PublishResultActivity from an inflated layout and later releases
 * them. bind looks each view up by its resource id, casts it to the field's declared type and
 * stores it on the target; unbind nulls the same six fields again.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PublishResultActivity$$ViewBinder<T extends PublishResultActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with the quoted field name in its message, when the id is
        // absent from source. A layout missing any of these ids therefore fails during binding
        // rather than later through a null field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_publish_state, "field 'ivPublishState'");
        target.ivPublishState = finder.castView(view, R.id.iv_publish_state, "field 'ivPublishState'");
        view = finder.findRequiredView(source, R.id.pb_publish, "field 'pbPublish'");
        target.pbPublish = finder.castView(view, R.id.pb_publish, "field 'pbPublish'");
        view = finder.findRequiredView(source, R.id.btn_pod_preview, "field 'btnPodPreview'");
        target.btnPodPreview = finder.castView(view, R.id.btn_pod_preview, "field 'btnPodPreview'");
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish'");
        target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
        view = finder.findRequiredView(source, R.id.tv_publish_info, "field 'tvPublishInfo'");
        target.tvPublishInfo = finder.castView(view, R.id.tv_publish_info, "field 'tvPublishInfo'");
    }

    /**
     * After this call every bound field reads null, so the target must not touch these views
     * again.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.ivPublishState = null;
        target.pbPublish = null;
        target.btnPodPreview = null;
        target.btnPublish = null;
        target.tvPublishInfo = null;
    }
}
