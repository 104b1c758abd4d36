package cn.ixbetec.ui.myworks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.views.GroupDataEmptyView;

public class BookDetailFragment_ViewBinding implements Unbinder {
  private BookDetailFragment target;

  public BookDetailFragment_ViewBinding(BookDetailFragment target, View source) {
    this.target = target;

    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'emptyView'", GroupDataEmptyView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvPublishDesc = Utils.findRequiredViewAsType(source, R.id.tv_publish_desc, "field 'tvPublishDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.llEmpty = null;
    target.rlRoot = null;
    target.tvPublish = null;
    target.tvPublishDesc = null;
  }
}
