/*
 * Connects a TimeLineDynamicView's annotated fields to the child views inflated into it, and later
 * clears them. bind does one lookup per field in a fixed sequence. Each lookup finds a required
 * view by resource id in the source and casts it to the field's declared type. unbind sets the
 * same thirteen fields back to null. ButterKnife.bind in the view's init drives this class, so
 * binding must happen after the layout has been inflated.
 */
package cn.ixbetec.circle.views;

import android.view.View;

import butterknife.ButterKnife;

public class TimeLineDynamicView$$ViewBinder<T extends TimeLineDynamicView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding throw
   * rather than leave a field null. The description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625146, "field 'llUserInfo'");
    // castView casts to the target field's type, so an id that points at an incompatible widget
    // fails here with a message naming the field.
    target.llUserInfo = finder.castView(view, 2131625146, "field 'llUserInfo'");
    view = finder.findRequiredView(source, 2131624686, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131624686, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131625086, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131625086, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131624343, "field 'llContent'");
    target.llContent = finder.castView(view, 2131624343, "field 'llContent'");
    view = finder.findRequiredView(source, 2131625118, "field 'ivImg'");
    target.ivImg = finder.castView(view, 2131625118, "field 'ivImg'");
    view = finder.findRequiredView(source, 2131625148, "field 'ivAdImg'");
    target.ivAdImg = finder.castView(view, 2131625148, "field 'ivAdImg'");
    view = finder.findRequiredView(source, 2131625149, "field 'tvImgCount'");
    target.tvImgCount = finder.castView(view, 2131625149, "field 'tvImgCount'");
    view = finder.findRequiredView(source, 2131625147, "field 'rlImg'");
    target.rlImg = finder.castView(view, 2131625147, "field 'rlImg'");
    view = finder.findRequiredView(source, 2131624145, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, 2131624145, "field 'tvBookName'");
    view = finder.findRequiredView(source, 2131624579, "field 'goodView'");
    target.goodView = finder.castView(view, 2131624579, "field 'goodView'");
    view = finder.findRequiredView(source, 2131624580, "field 'commentView'");
    target.commentView = finder.castView(view, 2131624580, "field 'commentView'");
    view = finder.findRequiredView(source, 2131624443, "field 'rlFoot'");
    target.rlFoot = finder.castView(view, 2131624443, "field 'rlFoot'");
    view = finder.findRequiredView(source, 2131624900, "field 'llItemMain'");
    target.llItemMain = finder.castView(view, 2131624900, "field 'llItemMain'");
  }

  /**
   * Clearing the references lets the child views be collected once the target no longer holds
   * them; any of these fields read after unbind is null.
   */
  @Override public void unbind(T target) {
    target.llUserInfo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llContent = null;
    target.ivImg = null;
    target.ivAdImg = null;
    target.tvImgCount = null;
    target.rlImg = null;
    target.tvBookName = null;
    target.goodView = null;
    target.commentView = null;
    target.rlFoot = null;
    target.llItemMain = null;
  }
}
