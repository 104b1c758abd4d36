/*
 * Binds the login activity's fragment container. The constructor finds the FrameLayout by ID and
 * throws if it is missing or of another class; unbind clears the field and throws if called a
 * second time.
 */
package cn.ixbetec.ui.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
