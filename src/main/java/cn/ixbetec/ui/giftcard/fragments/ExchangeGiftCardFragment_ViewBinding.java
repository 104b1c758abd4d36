package cn.ixbetec.ui.giftcard.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

/**
 * Binds the code input, confirm button and rule text. unbind nulls them and may run only once.
 */
public class ExchangeGiftCardFragment_ViewBinding implements Unbinder {
  private ExchangeGiftCardFragment target;

  public ExchangeGiftCardFragment_ViewBinding(ExchangeGiftCardFragment target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvEnsureExchange = Utils.findRequiredViewAsType(source, R.id.tv_ensure_exchange, "field 'tvEnsureExchange'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeGiftCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvEnsureExchange = null;
    target.tvRule = null;
  }
}
