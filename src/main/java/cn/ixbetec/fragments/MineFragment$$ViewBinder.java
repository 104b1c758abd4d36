/*
 * Wires a MineFragment to its inflated layout. bind looks up each required view in source and
 * casts it into the matching field of target. For clickable views it also attaches a debounced
 * listener that calls the fragment's handler method. unbind clears the thirteen view fields so the
 * fragment no longer refers to them. bind must run before the fragment's code touches any of these
 * fields.
 */
package cn.ixbetec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixbetec.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method bound here; findRequiredView puts it in
    // the error it raises when the id is absent from source, so a layout missing this view fails
    // during bind rather than later.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'clickMyHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // The listener captures the final target, so clicks call back into the same fragment instance
    // that was passed to bind; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyHeader();
      }
    });
    target.tvAdmire = finder.castView(finder.findRequiredView(source, R.id.tv_admire, "field 'tvAdmire'"), R.id.tv_admire, "field 'tvAdmire'");
    target.tvAudience = finder.castView(finder.findRequiredView(source, R.id.tv_audience, "field 'tvAudience'"), R.id.tv_audience, "field 'tvAudience'");
    target.tvPoints = finder.castView(finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'"), R.id.tv_points, "field 'tvPoints'");
    // The shared view variable is reused so the sign-in button gets both its field and its click
    // handler from one lookup.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'clickSignIn'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.backdrop = finder.castView(finder.findRequiredView(source, R.id.backdrop, "field 'backdrop'"), R.id.backdrop, "field 'backdrop'");
    target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
    // The field mainContent is bound from the coordinatorLayout id; the names differ, so renaming
    // either side must keep this mapping intact.
    target.mainContent = finder.castView(finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mainContent'"), R.id.coordinatorLayout, "field 'mainContent'");
    target.tvLevel = finder.castView(finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
    // This lookup uses a literal numeric id instead of an R constant and binds only a method, no
    // field; the id must still match a view in this layout or bind fails.
    view = finder.findRequiredView(source, 2131624787, "method 'clickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // The three layout views below only get click handlers and no fields, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_attention, "method 'clickLayoutAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutAttention();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_following, "method 'clickLayoutFollowing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutFollowing();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reward, "method 'clickLayoutReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayoutReward();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views and keep a
   * reference to target for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvAdmire = null;
    target.tvAudience = null;
    target.tvPoints = null;
    target.btnCheck = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.backdrop = null;
    target.tvUsername = null;
    target.mainContent = null;
    target.tvLevel = null;
  }
}
