/*
 * Connects TFTimeCardView's thirteen package-private view fields to the views inside a source
 * using ButterKnife's Finder. bind finds each view by a numeric id, casts it to the type of its
 * field and assigns it. unbind sets those same thirteen fields back to null.
 */
package cn.ixbetec.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * This class sits in the same package as TFTimeCardView because the fields it writes have no
 * access modifier.
 */
public class TFTimeCardView$$ViewBinder<T extends cn.ixbetec.views.TFTimeCardView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // A single local variable is reused for each lookup before the view is cast into its field.
    View view;
    // The quoted text names the field, so a view that cannot be found is reported by that name.
    // Each id is passed to both the lookup and the cast so that both report the same view.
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
    view = finder.findRequiredView(source, 2131625146, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, 2131625146, "field 'llUserInfo'");
  }

  /**
   * After unbind the target holds no references to these views, and a new bind call is needed
   * before its handlers read them again.
   */
  @Override public void unbind(T target) {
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
    target.llUserInfo = null;
  }
}
