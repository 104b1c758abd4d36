/*
 * Looks up the seven views that PicQualityActivity binds and stores each one in its field, then
 * clears them again on unbind. bind uses findRequiredView, so a layout that lacks any of these ids
 * fails during binding instead of leaving a field null. castView then casts the found view to the
 * field's declared type.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class PicQualityActivity$$ViewBinder<T extends PicQualityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted field name only feeds the error message raised when the id is missing or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.rl_PQ_auto, "field 'rlPQAuto'");
        target.rlPQAuto = finder.castView(view, R.id.rl_PQ_auto, "field 'rlPQAuto'");

        view = finder.findRequiredView(source, R.id.rl_PQ_high, "field 'rlPQHigh'");
        target.rlPQHigh = finder.castView(view, R.id.rl_PQ_high, "field 'rlPQHigh'");

        view = finder.findRequiredView(source, R.id.rl_PQ_low, "field 'rlPQLow'");
        target.rlPQLow = finder.castView(view, R.id.rl_PQ_low, "field 'rlPQLow'");

        view = finder.findRequiredView(source, R.id.rl_VP_auto, "field 'rlVPAuto'");
        target.rlVPAuto = finder.castView(view, R.id.rl_VP_auto, "field 'rlVPAuto'");

        view = finder.findRequiredView(source, R.id.rl_VP_high, "field 'rlVPHigh'");
        target.rlVPHigh = finder.castView(view, R.id.rl_VP_high, "field 'rlVPHigh'");

        view = finder.findRequiredView(source, R.id.rl_VP_low, "field 'rlVPLow'");
        target.rlVPLow = finder.castView(view, R.id.rl_VP_low, "field 'rlVPLow'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Clears all seven fields so the activity stops referring to the views after unbinding.
        target.toolbar = null;
        target.rlPQAuto = null;
        target.rlPQHigh = null;
        target.rlPQLow = null;
        target.rlVPAuto = null;
        target.rlVPHigh = null;
        target.rlVPLow = null;
    }
}
