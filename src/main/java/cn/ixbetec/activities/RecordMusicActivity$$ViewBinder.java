/*
 * Connects the eight view fields of a RecordMusicActivity to views looked up by id in the given
 * source in bind, and clears the same fields in unbind.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordMusicActivity$$ViewBinder<T extends cn.ixbetec.activities.RecordMusicActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each field is set in two steps: findRequiredView looks the id up in source and uses the
        // quoted field name to report a missing view, then castView converts it to the field's
        // declared type, naming the field again if the cast fails.
        View view;
        view = finder.findRequiredView(source, 2131624502, "field 'recordStart'");
        target.recordStart = finder.castView(view, 2131624502, "field 'recordStart'");
        view = finder.findRequiredView(source, 2131624503, "field 'recordPlay'");
        target.recordPlay = finder.castView(view, 2131624503, "field 'recordPlay'");
        view = finder.findRequiredView(source, 2131624498, "field 'seekBarLayout'");
        target.seekBarLayout = finder.castView(view, 2131624498, "field 'seekBarLayout'");
        view = finder.findRequiredView(source, 2131624403, "field 'recordTime'");
        target.recordTime = finder.castView(view, 2131624403, "field 'recordTime'");
        view = finder.findRequiredView(source, 2131624501, "field 'recordDelete'");
        target.recordDelete = finder.castView(view, 2131624501, "field 'recordDelete'");
        view = finder.findRequiredView(source, 2131624120, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131624120, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131624500, "field 'recordSeekbarShow'");
        target.recordSeekbarShow = finder.castView(view, 2131624500, "field 'recordSeekbarShow'");
        view = finder.findRequiredView(source, 2131624497, "field 'imageAnim'");
        target.imageAnim = finder.castView(view, 2131624497, "field 'imageAnim'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, so after unbinding the activity no longer holds
        // any of the looked-up views.
        target.recordStart = null;
        target.recordPlay = null;
        target.seekBarLayout = null;
        target.recordTime = null;
        target.recordDelete = null;
        target.toolbar = null;
        target.recordSeekbarShow = null;
        target.imageAnim = null;
    }
}
