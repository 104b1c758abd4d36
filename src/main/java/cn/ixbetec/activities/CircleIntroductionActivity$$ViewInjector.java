/*
 * Binds and clears the single introductionView field of CircleIntroductionActivity, using
 * tv_introduction as its layout id; ButterKnife.inject in that activity's onCreate runs it.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

public class CircleIntroductionActivity$$ViewInjector<T extends cn.ixbetec.activities.CircleIntroductionActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.introductionView = finder.castView((View) finder.a(source, cn.ixbetec.R.id.tv_introduction, "field 'tv_introduction'"), cn.ixbetec.R.id.tv_introduction, "field 'tv_introduction'");
    }

    @Override
    public void reset(T target) {
        target.introductionView = null;
    }
}
