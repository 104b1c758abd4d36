/*
 * Binds ContactActivity's view fields to views under a root view and clears them again. The
 * constructor looks up each id in source and assigns the result to the matching field of target
 * through ButterKnife's required lookup, which fails when a view is missing or has a different
 * type. unbind nulls those fields and the stored target, so a second call throws.
 */
package cn.ixbetec.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.letterlistview.LetterListView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // These assignments fill the fields that ContactActivity.onCreate relies on right after
    // ButterKnife.bind.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lvContact, "field 'lvContact'", LetterListView.class);
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", SwipeRefreshLayout.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mBtnOk'", TextView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'mLlSelect'", LinearLayout.class);
    target.mHsvSelect = Utils.findRequiredViewAsType(source, R.id.hsvSelect, "field 'mHsvSelect'", HorizontalScrollView.class);
    target.mRlSel = Utils.findRequiredViewAsType(source, R.id.rlSel, "field 'mRlSel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A null target means unbind has already run, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.lvContact = null;
    target.mPullRefreshList = null;
    target.mPtrLayout = null;
    target.mBtnOk = null;
    target.mLlSelect = null;
    target.mHsvSelect = null;
    target.mRlSel = null;
    target.toolBar = null;
  }
}
