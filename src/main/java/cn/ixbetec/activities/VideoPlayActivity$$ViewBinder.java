/*
 * Copies four views from the bound source into VideoPlayActivity's fields by resource id, casting
 * each one to its field's type. The description string names the field in the error ButterKnife
 * raises when a required view is missing. unbind sets the same four fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.ixbetec.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Reused for each lookup, and each view is cast before it is stored.
        View view;
        view = finder.findRequiredView(source, R.id.playSurface, "field 'playSurface'");
        target.playSurface = finder.castView(view, R.id.playSurface, "field 'playSurface'");
        view = finder.findRequiredView(source, R.id.recordVideoSeekbar, "field 'recordVideoSeekbar'");
        target.recordVideoSeekbar = finder.castView(view, R.id.recordVideoSeekbar, "field 'recordVideoSeekbar'");
        view = finder.findRequiredView(source, R.id.recordTime, "field 'recordTime'");
        target.recordTime = finder.castView(view, R.id.recordTime, "field 'recordTime'");
        view = finder.findRequiredView(source, R.id.pauseLayout, "field 'pauseLayout'");
        target.pauseLayout = finder.castView(view, R.id.pauseLayout, "field 'pauseLayout'");
    }

    @Override
    public void unbind(T target) {
        target.playSurface = null;
        target.recordVideoSeekbar = null;
        target.recordTime = null;
        target.pauseLayout = null;
    }
}
