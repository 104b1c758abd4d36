/*
 * Binds three views of RecommendAttentionActivity: inject fills recommendGrid, startButton and
 * stateView from source through finder, and reset sets the same three fields back to null.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class RecommendAttentionActivity$$ViewInjector<T extends RecommendAttentionActivity> implements Injector<T> {
  /**
   * Each field takes two finder calls with one shared id, the second applied to the view the first
   * returned, plus a string naming the field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, 2131690145, "field 'gvRecommends'");
    target.recommendGrid = finder.a(view, 2131690145, "field 'gvRecommends'");
    view = finder.a(source, 2131690147, "field 'btnStart'");
    target.startButton = finder.a(view, 2131690147, "field 'btnStart'");
    view = finder.a(source, 2131689648, "field 'mStateView'");
    target.stateView = finder.a(view, 2131689648, "field 'mStateView'");
  }

  @Override public void reset(T target) {
    target.recommendGrid = null;
    target.startButton = null;
    target.stateView = null;
  }
}
