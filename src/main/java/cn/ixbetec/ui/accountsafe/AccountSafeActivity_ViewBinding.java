/*
 * Butter Knife binder for AccountSafeActivity. The constructor looks up each annotated view in the
 * given root, stores it in the activity's fields and attaches debounced click listeners that call
 * onViewClicked; unbind reverses all of it. The four clickable views are also kept here so their
 * listeners can be removed later, and unbind may run only once.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View gotoBindPhoneView;

  private View gotoBindSinaView;

  private View gotoBindWxView;

  private View gotoBindQqView;

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field or method in
    // the message, so the layout and the annotations must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.goto_bind_phone, "field 'gotoBindPhone' and method 'onViewClicked'");
    target.gotoBindPhone = Utils.castView(view, R.id.goto_bind_phone, "field 'gotoBindPhone'", RelativeLayout.class);
    gotoBindPhoneView = view;
    // The debouncing listener ignores a further click that arrives before its posted reset runs,
    // which keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneBindInfo = Utils.findRequiredViewAsType(source, R.id.phone_bind_info, "field 'phoneBindInfo'", TextView.class);
    target.wxBindInfo = Utils.findRequiredViewAsType(source, R.id.wx_bind_info, "field 'wxBindInfo'", TextView.class);
    target.qqBindInfo = Utils.findRequiredViewAsType(source, R.id.qq_bind_info, "field 'qqBindInfo'", TextView.class);
    target.sinaBindInfo = Utils.findRequiredViewAsType(source, R.id.sina_bind_info, "field 'sinaBindInfo'", TextView.class);
    target.emailBindInfo = Utils.findRequiredViewAsType(source, R.id.email_bind_info, "field 'emailBindInfo'", TextView.class);
    // The email row is bound as a field only; it gets no click listener.
    target.gotoBindEmail = Utils.findRequiredViewAsType(source, R.id.goto_bind_email, "field 'gotoBindEmail'", RelativeLayout.class);
    // The WeChat, QQ and Weibo rows have no field in the activity; only their clicks are bound,
    // and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.goto_bind_wx, "method 'onViewClicked'");
    gotoBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_bind_qq, "method 'onViewClicked'");
    gotoBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_bind_sina, "method 'onViewClicked'");
    gotoBindSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners leaves no link in either direction between
    // the activity and the views.
    target.toolbar = null;
    target.gotoBindPhone = null;
    target.phoneBindInfo = null;
    target.wxBindInfo = null;
    target.qqBindInfo = null;
    target.sinaBindInfo = null;
    target.emailBindInfo = null;
    target.gotoBindEmail = null;

    gotoBindPhoneView.setOnClickListener(null);
    gotoBindPhoneView = null;
    gotoBindWxView.setOnClickListener(null);
    gotoBindWxView = null;
    gotoBindQqView.setOnClickListener(null);
    gotoBindQqView = null;
    gotoBindSinaView.setOnClickListener(null);
    gotoBindSinaView = null;
  }
}
