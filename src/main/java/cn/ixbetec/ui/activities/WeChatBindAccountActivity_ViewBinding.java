/*
 * Binds WeChatBindAccountActivity. It stores the three field views and attaches a click listener
 * on tvWeChatTel that calls clickWeChatTel. The clicked view is kept in wechatTelView so unbind
 * can remove that listener.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class WeChatBindAccountActivity_ViewBinding implements Unbinder {
  private WeChatBindAccountActivity target;

  private View wechatTelView;

  public WeChatBindAccountActivity_ViewBinding(final WeChatBindAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'mEtAccount'", EditText.class);
    target.mBtnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'mBtnOK'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvWeChatTel, "method 'clickWeChatTel'");
    wechatTelView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickWeChatTel(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mBtnOK = null;
    target.toolbar = null;

    // Detaching the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    wechatTelView.setOnClickListener(null);
    wechatTelView = null;
  }
}
