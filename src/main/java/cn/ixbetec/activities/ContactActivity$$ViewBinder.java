/*
 * Binds the nine view fields of a ContactActivity to views found in a layout source by resource
 * id, and clears them again. bind looks up each view, casts it to the field's declared type and
 * assigns it; unbind sets the same nine fields to null. bind must run before the activity touches
 * these fields, and nothing should read them after unbind. The quoted field names are only
 * descriptions passed along with each lookup and cast, for error messages.
 */
package cn.ixbetec.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.views.letterlistview.LetterListView;
import cn.ixbetec.views.stateview.TFStateView;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624124, "field 'mStateView'");
    target.mStateView = finder.castView(view, 2131624124, "field 'mStateView'");
    view = finder.findRequiredView(source, 2131624272, "field 'lvContact'");
    target.lvContact = finder.castView(view, 2131624272, "field 'lvContact'");
    view = finder.findRequiredView(source, 2131624164, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, 2131624164, "field 'mPullRefreshList'");
    view = finder.findRequiredView(source, 2131624161, "field 'mPtrLayout'");
    target.mPtrLayout = finder.castView(view, 2131624161, "field 'mPtrLayout'");
    view = finder.findRequiredView(source, 2131624179, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, 2131624179, "field 'mBtnOk'");
    view = finder.findRequiredView(source, 2131624275, "field 'mLlSelect'");
    target.mLlSelect = finder.castView(view, 2131624275, "field 'mLlSelect'");
    view = finder.findRequiredView(source, 2131624274, "field 'mHsvSelect'");
    target.mHsvSelect = finder.castView(view, 2131624274, "field 'mHsvSelect'");
    view = finder.findRequiredView(source, 2131624273, "field 'mRlSel'");
    target.mRlSel = finder.castView(view, 2131624273, "field 'mRlSel'");
    view = finder.findRequiredView(source, 2131624120, "field 'toolBar'");
    target.toolBar = finder.castView(view, 2131624120, "field 'toolBar'");
  }

  @Override
  public void unbind(T target) {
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
