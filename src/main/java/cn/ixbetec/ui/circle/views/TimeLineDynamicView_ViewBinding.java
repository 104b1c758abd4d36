/*
 * Binds TimeLineDynamicView's annotated fields to the child views of its layout and releases them.
 * Every field is found by id with a type check in the constructor and set back to null in unbind,
 * so both lists must match the @BindView fields of the post view.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.TFImageView;
import cn.ixbetec.ui.views.TFProfileView;

public class TimeLineDynamicView_ViewBinding implements Unbinder {
  private TimeLineDynamicView target;

  /**
   * A missing id or a view of another class makes the lookup fail with an error naming the field;
   * for example, a layout without R.id.llItemMain stops construction of the post view.
   */
  public TimeLineDynamicView_ViewBinding(TimeLineDynamicView target, View source) {
    this.target = target;

    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", TFProfileView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EllipsizingTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", TFImageView.class);
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", FrameLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", EllipsizingTextView.class);
    target.goodView = Utils.findRequiredViewAsType(source, R.id.good_view, "field 'goodView'", LikeView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", LinearLayout.class);
    target.llItemMain = Utils.findRequiredViewAsType(source, R.id.llItemMain, "field 'llItemMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeLineDynamicView target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the post view's setData or click handlers would dereference null
    // fields, so unbind belongs at the end of the view's use.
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
