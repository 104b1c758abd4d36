/*
 * Copies five views from the source into KnockActivity's widget fields on inject, and clears the
 * same fields on reset. Each view comes from two nested finder calls keyed by one resource id and
 * a field description, and is then cast to the field's widget type.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class KnockActivity$$ViewInjector<T extends KnockActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a((View) finder.a(source, 2131689934, "field 'imageKnock'"), 2131689934, "field 'imageKnock'");
        // The cast throws ClassCastException if the layout holds a different widget type under
        // this id.
        target.imageKnock = (ImageView) view;
        view = finder.a((View) finder.a(source, 2131689935, "field 'rlProgress'"), 2131689935, "field 'rlProgress'");
        target.progressLayout = (RelativeLayout) view;
        view = finder.a((View) finder.a(source, 2131689937, "field 'mFindPb'"), 2131689937, "field 'mFindPb'");
        target.progressBar = (ProgressBar) view;
        view = finder.a((View) finder.a(source, 2131689936, "field 'mFindTv'"), 2131689936, "field 'mFindTv'");
        target.findText = (TextView) view;
        view = finder.a((View) finder.a(source, 2131689938, "field 'mKnockAgainBtn'"), 2131689938, "field 'mKnockAgainBtn'");
        target.knockAgainButton = (Button) view;
    }

    @Override
    public void reset(T target) {
        // Nulls every field that inject set, so the target keeps no references to those views.
        target.imageKnock = null;
        target.progressLayout = null;
        target.progressBar = null;
        target.findText = null;
        target.knockAgainButton = null;
    }
}
