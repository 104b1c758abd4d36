/*
 * Wires a GroupTimeCardView to its layout: each field is looked up by id and type-checked. The
 * avatar, tag counter, comment counter and root layout get debounced click listeners that all
 * forward to the card's onClick. The four clickable views are kept in fields so that unbind can
 * detach their listeners after nulling the card's fields.
 */
package cn.ixbetec.ui.group.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.AtView;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupTimeCardView_ViewBinding implements Unbinder {
  private GroupTimeCardView target;

  private View avatarView;
  private View atViewView;
  private View commentViewView;
  private View rootView;

  public GroupTimeCardView_ViewBinding(final GroupTimeCardView target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once, then cast, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener calls doClick with the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.at_view, "field 'atView' and method 'onClick'");
    target.atView = Utils.castView(view, R.id.at_view, "field 'atView'", AtView.class);
    atViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodView = Utils.findRequiredViewAsType(source, R.id.good_view, "field 'goodView'", LikeView.class);
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView' and method 'onClick'");
    target.commentView = Utils.castView(view, R.id.comment_view, "field 'commentView'", CommentView.class);
    commentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root layout only gets a listener; the card has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupTimeCardView target = this.target;
    // A second unbind throws because target is already null, so the stored views are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llPhoto = null;
    target.gvPhoto = null;
    target.atView = null;
    target.goodView = null;
    target.commentView = null;

    // Listeners are removed before the stored views are dropped, so the views stop referencing the
    // card through the anonymous listeners.
    avatarView.setOnClickListener(null);
    avatarView = null;
    atViewView.setOnClickListener(null);
    atViewView = null;
    commentViewView.setOnClickListener(null);
    commentViewView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
