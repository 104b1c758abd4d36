/*
 * Connects QQPhotoBookListFragment to its layout. bind looks up each view by id in source, casts
 * it into the matching field of target, and attaches debounced click listeners that call the
 * fragment's clickMore, clickEditDesc and clickPrint. unbind clears the same fields afterwards.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QQPhotoBookListFragment$$ViewBinder<T extends cn.ixbetec.fragments.QQPhotoBookListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, naming the description string, when its id is absent from
   * source, so every listed view must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624801, "field 'mTvWeChatName'");
    target.mTvWeChatName = finder.castView(view, 2131624801, "field 'mTvWeChatName'");
    view = finder.findRequiredView(source, 2131624286, "field 'mBookStore'");
    target.mBookStore = finder.castView(view, 2131624286, "field 'mBookStore'");
    view = finder.findRequiredView(source, 2131624808, "field 'mIvEditCover' and method 'clickMore'");
    target.mIvEditCover = finder.castView(view, 2131624808, "field 'mIvEditCover'");
    // DebouncingOnClickListener drops a repeat click that arrives right after the first, so a
    // quick double tap runs clickMore only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickMore();
        }
      });
    view = finder.findRequiredView(source, 2131624805, "field 'mIvEditDesc' and method 'clickEditDesc'");
    target.mIvEditDesc = finder.castView(view, 2131624805, "field 'mIvEditDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickEditDesc();
        }
      });
    view = finder.findRequiredView(source, 2131624807, "field 'mIvPrint' and method 'clickPrint'");
    target.mIvPrint = finder.castView(view, 2131624807, "field 'mIvPrint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so that clickPrint can tell this view apart from the
          // second print view bound below.
          target.clickPrint(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624285, "field 'btnBookStatus'");
    target.btnBookStatus = finder.castView(view, 2131624285, "field 'btnBookStatus'");
    view = finder.findRequiredView(source, 2131624803, "field 'mLlController'");
    target.mLlController = finder.castView(view, 2131624803, "field 'mLlController'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624806, "method 'clickPrint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickPrint(p0);
        }
      });
  }

  /**
   * Nulls the seven fields bind filled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvWeChatName = null;
    target.mBookStore = null;
    target.mIvEditCover = null;
    target.mIvEditDesc = null;
    target.mIvPrint = null;
    target.btnBookStatus = null;
    target.mLlController = null;
  }
}
