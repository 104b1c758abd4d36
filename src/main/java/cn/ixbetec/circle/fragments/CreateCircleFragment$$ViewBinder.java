/*
 * Connects the create-circle form's views to the fragment's fields and click handlers. bind looks
 * up each view by id and attaches a debouncing listener to the header picture, its select-picture
 * text, the address text, the privacy switch and a submit view. Each listener calls the matching
 * fragment method. unbind clears the six fields.
 */
package cn.ixbetec.circle.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CreateCircleFragment$$ViewBinder<T extends CreateCircleFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    View view2;
    // The header image and the select-picture text both call clickCircleHeader, so a tap on either
    // opens the same picker.
    view = finder.findRequiredView(source, 2131624714, "field 'ivCircleHeader' and method 'clickCircleHeader'");
    target.ivCircleHeader = finder.castView(view, 2131624714, "field 'ivCircleHeader'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickCircleHeader();
      }
    });
    view = finder.findRequiredView(source, 2131624715, "field 'tvSelectPic' and method 'clickCircleHeader'");
    target.tvSelectPic = finder.castView(view, 2131624715, "field 'tvSelectPic'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickCircleHeader();
      }
    });
    // The name field gets no listener; the fragment reads its text only on submit and after the
    // circle is created.
    view = finder.findRequiredView(source, 2131624716, "field 'editComGetName'");
    target.editComGetName = finder.castView(view, 2131624716, "field 'editComGetName'");
    view = finder.findRequiredView(source, 2131624717, "field 'tvComGetAddress' and method 'clickGetAddress'");
    target.tvComGetAddress = finder.castView(view, 2131624717, "field 'tvComGetAddress'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickGetAddress();
      }
    });
    view = finder.findRequiredView(source, 2131624718, "field 'ivComPublicPrivate' and method 'clickPrivatePublic'");
    target.ivComPublicPrivate = finder.castView(view, 2131624718, "field 'ivComPublicPrivate'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        // clickPrivatePublic receives the tapped view.
        target.clickPrivatePublic(v);
      }
    });
    view = finder.findRequiredView(source, 2131624719, "field 'tvPrivateTip'");
    target.tvPrivateTip = finder.castView(view, 2131624719, "field 'tvPrivateTip'");
    // The submit view is looked up only to attach its listener and is stored in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624239, "method 'clickSummit'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickSummit();
      }
    });
  }

  /**
   * The listeners attached in bind stay on the views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.ivCircleHeader = null;
    target.tvSelectPic = null;
    target.editComGetName = null;
    target.tvComGetAddress = null;
    target.ivComPublicPrivate = null;
    target.tvPrivateTip = null;
  }
}
