/*
 * Connects the finish fragment's view fields to views in its inflated layout and sends their
 * clicks back into the fragment. bind looks up each required view by id and casts it into the
 * matching field. For the three share icons and the save text, bind also attaches a debouncing
 * click listener that calls a fragment method. unbind clears every field, so the fragment keeps no
 * view references after teardown.
 */
package cn.ixbetec.circle.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CreateCircleFinishFragment$$ViewBinder<T extends CreateCircleFinishFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    View view2;
    // findRequiredView fails with this description string when the id is not in the layout, so
    // every looked-up view must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131624703, "field 'tvCommName'");
    target.tvCommName = finder.castView(view, 2131624703, "field 'tvCommName'");
    view = finder.findRequiredView(source, 2131624704, "field 'tvCommNum'");
    target.tvCommNum = finder.castView(view, 2131624704, "field 'tvCommNum'");
    view = finder.findRequiredView(source, 2131624705, "field 'ivComCodePic'");
    target.ivComCodePic = finder.castView(view, 2131624705, "field 'ivComCodePic'");
    view = finder.findRequiredView(source, 2131624707, "field 'btnClickAdd'");
    target.btnClickAdd = finder.castView(view, 2131624707, "field 'btnClickAdd'");
    // All three share icons call the same clickShareBtn and pass the tapped view, so the fragment
    // can tell them apart by id.
    view = finder.findRequiredView(source, 2131624708, "field 'ivComMsgAdd' and method 'clickShareBtn'");
    target.ivComMsgAdd = finder.castView(view, 2131624708, "field 'ivComMsgAdd'");
    view2 = view;
    // A debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap does not start two shares.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickShareBtn(v);
      }
    });
    view = finder.findRequiredView(source, 2131624709, "field 'ivComQqAdd' and method 'clickShareBtn'");
    target.ivComQqAdd = finder.castView(view, 2131624709, "field 'ivComQqAdd'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickShareBtn(v);
      }
    });
    view = finder.findRequiredView(source, 2131624710, "field 'ivComWeixinAdd' and method 'clickShareBtn'");
    target.ivComWeixinAdd = finder.castView(view, 2131624710, "field 'ivComWeixinAdd'");
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickShareBtn(v);
      }
    });
    view = finder.findRequiredView(source, 2131624706, "field 'tvSaveCodePic' and method 'clickSaveCircleCodePic'");
    target.tvSaveCodePic = finder.castView(view, 2131624706, "field 'tvSaveCodePic'");
    view2 = view;
    // clickSaveCircleCodePic takes no argument, so this listener drops the clicked view.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v) {
        target.clickSaveCircleCodePic();
      }
    });
  }

  /**
   * Only the fragment's references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCommName = null;
    target.tvCommNum = null;
    target.ivComCodePic = null;
    target.btnClickAdd = null;
    target.ivComMsgAdd = null;
    target.ivComQqAdd = null;
    target.ivComWeixinAdd = null;
    target.tvSaveCodePic = null;
  }
}
