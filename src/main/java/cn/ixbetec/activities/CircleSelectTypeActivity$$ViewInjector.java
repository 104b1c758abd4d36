/*
 * Assigns the activity's grid and state-view fields from nested finder calls. Each call passes the
 * same numeric id twice, together with a field label. reset sets both fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.github.lorrovia.svr.stateview.StateView;

public class CircleSelectTypeActivity$$ViewInjector<T extends cn.ixbetec.activities.CircleSelectTypeActivity>
    implements Injector<T>
{
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.recommendGridView = ((GridView)finder.a((View) finder.a(source, 2131689848, "field 'gvRecommends'"), 2131689848, "field 'gvRecommends'"));
        target.stateView = ((StateView)finder.a((View) finder.a(source, 2131689648, "field 'mStateView'"), 2131689648, "field 'mStateView'"));
    }

    @Override
    public void reset(T target) {
        target.recommendGridView = null;
        target.stateView = null;
    }
}
