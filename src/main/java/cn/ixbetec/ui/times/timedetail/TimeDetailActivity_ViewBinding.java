/*
 * Binds the views of the time detail screen's layout into the fields of a TimeDetailActivity and
 * releases them again. The constructor looks up each view by id in the given source view and casts
 * it to the field's type. It also wires three views (avatar, username and create-date label) to
 * the activity's openUserCenter handler through click listeners. Those three views are kept in
 * fields of this binding so that unbind can detach their listeners. unbind may run only once per
 * binding; a second call throws.
 */
package cn.ixbetec.ui.times.timedetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private TimeDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; the two fields below serve
   * the same purpose.
   */
  private View viewTvTbCreateDateLabel;

  private View viewIvAvatar;

  private View viewTvUsername;

  public TimeDetailActivity_ViewBinding(final TimeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted string names the field for that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", EllipsizingTextView.class);
    target.tvSelectTimeBook = Utils.findRequiredViewAsType(source, R.id.tv_select_time_book, "field 'tvSelectTimeBook'", TextView.class);
    target.goodView = Utils.findRequiredViewAsType(source, R.id.good_view, "field 'goodView'", LikeView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    target.mTimeDetailDeleteTag = Utils.findRequiredViewAsType(source, R.id.time_detail_delete_tag, "field 'mTimeDetailDeleteTag'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // Views that also get a click handler are fetched in two steps: the untyped view is kept for
    // the listener, and the cast copy goes into the activity field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'openUserCenter'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // openUserCenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserCenter(v);
      }
    });
    // All three header views call the same openUserCenter handler, so tapping the avatar, the name
    // or the date label has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'openUserCenter'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewTvUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserCenter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tb_create_date_label, "field 'tvTbCreateDateLabel' and method 'openUserCenter'");
    target.tvTbCreateDateLabel = Utils.castView(view, R.id.tv_tb_create_date_label, "field 'tvTbCreateDateLabel'", TextView.class);
    viewTvTbCreateDateLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserCenter(v);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvNiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_nice_title, "field 'tvNiceTitle'", TextView.class);
    target.tfStateView = Utils.findRequiredViewAsType(source, R.id.tfs_stateView, "field 'tfStateView'", TFStateView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeDetailActivity target = this.target;
    // A null target means the bindings were already released, so a second call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.mToolBar = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.llFoot = null;
    target.tvBookName = null;
    target.tvSelectTimeBook = null;
    target.goodView = null;
    target.commentView = null;
    target.mTimeDetailDeleteTag = null;
    target.ivHeader = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvTbCreateDateLabel = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvNiceTitle = null;
    target.tfStateView = null;
    target.tv_num = null;
    target.tv_time = null;

    // The anonymous listeners capture target, so removing them stops the retained views from
    // referencing the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewTvTbCreateDateLabel.setOnClickListener(null);
    viewTvTbCreateDateLabel = null;
  }
}
