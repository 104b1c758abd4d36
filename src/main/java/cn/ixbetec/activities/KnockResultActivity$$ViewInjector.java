/*
 * Copies five views from the source into KnockResultActivity's widget fields on inject, and clears
 * them on reset. Each view comes from two nested finder calls keyed by one resource id and a field
 * description, and is then cast to the field's type, including the custom RippleView,
 * TimeCircleLogoView and RoundedImageView.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.RippleView;
import cn.ixbetec.views.TimeCircleLogoView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class KnockResultActivity$$ViewInjector<T extends KnockResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a((View) finder.a(source, 2131689942, "field 'mCirclesRl'"), 2131689942, "field 'mCirclesRl'");
        // The cast throws ClassCastException if the layout holds a different view type under this
        // id.
        target.circlesLayout = (RelativeLayout) view;
        view = finder.a((View) finder.a(source, 2131689943, "field 'mCircleIv'"), 2131689943, "field 'mCircleIv'");
        target.circleLogo = (TimeCircleLogoView) view;
        view = finder.a((View) finder.a(source, 2131689939, "field 'mRippleView'"), 2131689939, "field 'mRippleView'");
        target.rippleView = (RippleView) view;
        view = finder.a((View) finder.a(source, 2131689944, "field 'mSelfIv'"), 2131689944, "field 'mSelfIv'");
        target.selfImage = (RoundedImageView) view;
        view = finder.a((View) finder.a(source, 2131689940, "field 'mTextView2'"), 2131689940, "field 'mTextView2'");
        target.hintText = (TextView) view;
    }

    @Override
    public void reset(T target) {
        // Nulls every field that inject set, so the target keeps no references to those views.
        target.circlesLayout = null;
        target.circleLogo = null;
        target.rippleView = null;
        target.selfImage = null;
        target.hintText = null;
    }
}
