/*
 * Binds LocalContactsActivity's views for ButterKnife. The constructor looks up each required view
 * in the source hierarchy, casts it, stores it in the activity's package-visible fields, and hooks
 * the finish button to clickBtnFinish. The button view is kept so unbind can detach its listener;
 * unbind then clears every field so the activity no longer holds the views.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.letterlistview.LetterListView;

public class LocalContactsActivity_ViewBinding implements Unbinder {
  private LocalContactsActivity target;

  private View btnFinishView;

  /**
   * findRequiredView and its typed variants throw with the given description if an id is missing
   * or has the wrong type, so every bound view must exist in the layout.
   */
  public LocalContactsActivity_ViewBinding(final LocalContactsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editSearchAddress = Utils.findRequiredViewAsType(source, R.id.edit_search_address, "field 'editSearchAddress'", EditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lvContact, "field 'lvContact'", LetterListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'clickBtnFinish'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks on the finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnFinish();
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llSelectedContacts = Utils.findRequiredViewAsType(source, R.id.ll_selected_contacts, "field 'llSelectedContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalContactsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editSearchAddress = null;
    target.appbarLayout = null;
    target.ptrLayout = null;
    target.lvContact = null;
    target.recyclerView = null;
    target.btnFinish = null;
    target.llEmptyView = null;
    target.llSelectedContacts = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
