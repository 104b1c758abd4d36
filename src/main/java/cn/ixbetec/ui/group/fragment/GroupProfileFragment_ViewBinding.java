/*
 * Connects GroupProfileFragment's annotated fields to the views of its inflated layout and routes
 * the three button clicks to its handler methods. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. unbind later clears those fields and
 * click listeners.
 */
package cn.ixbetec.ui.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupProfileFragment_ViewBinding implements Unbinder {
  private GroupProfileFragment target;

  /**
   * These three fields hold the views that received click listeners, so that unbind can detach
   * them.
   */
  private View view2131230985;

  private View view2131230986;

  private View view2131230987;

  public GroupProfileFragment_ViewBinding(final GroupProfileFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_profile_edit, "field 'btnProfileEdit' and method 'onBtnEditClick'");
    target.btnProfileEdit = Utils.castView(view, R.id.btn_profile_edit, "field 'btnProfileEdit'", Button.class);
    view2131230985 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile_invite, "field 'btnProfileInvite' and method 'onBtnInviteClick'");
    target.btnProfileInvite = Utils.castView(view, R.id.btn_profile_invite, "field 'btnProfileInvite'", Button.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInviteClick();
      }
    });
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", LinearLayout.class);
    target.recyclerviewEdit = Utils.findRequiredViewAsType(source, R.id.recyclerview_edit, "field 'recyclerviewEdit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_profile_save, "field 'btnProfileSave' and method 'onBtnSaveClick'");
    target.btnProfileSave = Utils.castView(view, R.id.btn_profile_save, "field 'btnProfileSave'", Button.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClick();
      }
    });
    target.rlProfileEdit = Utils.findRequiredViewAsType(source, R.id.rl_profile_edit, "field 'rlProfileEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupProfileFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnProfileEdit = null;
    target.btnProfileInvite = null;
    target.rlProfile = null;
    target.recyclerviewEdit = null;
    target.btnProfileSave = null;
    target.rlProfileEdit = null;

    // Detaching the listeners drops their captured fragment reference, so the views no longer keep
    // the fragment reachable.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
