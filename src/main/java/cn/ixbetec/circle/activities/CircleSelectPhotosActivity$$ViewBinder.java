/*
 * Connects a CircleSelectPhotosActivity to the views of its current layout. bind looks up seven
 * view ids in source through the ButterKnife finder and stores each cast view in the target field
 * of the same name. unbind sets those same seven fields back to null.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import cn.ixbetec.R;

public class CircleSelectPhotosActivity$$ViewBinder<T extends CircleSelectPhotosActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a missing id stops binding with an error; the
        // quoted string only names the field in that error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
        target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
        view = finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'");
        target.contentRecyclerView = finder.castView(view, R.id.contentRecyclerView, "field 'contentRecyclerView'");
        view = finder.findRequiredView(source, R.id.btn_show, "field 'btnShow'");
        target.btnShow = finder.castView(view, R.id.btn_show, "field 'btnShow'");
        view = finder.findRequiredView(source, R.id.rv_face, "field 'rvFace'");
        target.rvFace = finder.castView(view, R.id.rv_face, "field 'rvFace'");
        view = finder.findRequiredView(source, R.id.llNoEmpty, "field 'llNoEmpty'");
        target.llNoEmpty = finder.castView(view, R.id.llNoEmpty, "field 'llNoEmpty'");
        view = finder.findRequiredView(source, R.id.fl_timesData, "field 'flTimesData'");
        target.flTimesData = finder.castView(view, R.id.fl_timesData, "field 'flTimesData'");
    }

    /**
     * Clears exactly the fields that bind filled, so the target holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.stateView = null;
        target.contentRecyclerView = null;
        target.btnShow = null;
        target.rvFace = null;
        target.llNoEmpty = null;
        target.flTimesData = null;
    }
}
