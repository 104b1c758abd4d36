/*
 * Binds the view fields of a CartPrintCalendarDialog2023 to views found by id under a source view,
 * and routes taps on five of them to the dialog's onClick. The constructor does every lookup and
 * listener hookup in one pass. unbind undoes this by nulling the dialog's fields and then
 * detaching the listeners. The five clickable views are also held here, so unbind can still reach
 * them after the dialog's own fields are cleared.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class CartPrintCalendarDialog2023_ViewBinding implements Unbinder {
  private CartPrintCalendarDialog2023 target;

  private View minusView;

  private View plusView;

  private View addCartView;

  private View buyNowView;

  private View closeView;

  /**
   * Every required lookup throws IllegalStateException when the id is missing under source or the
   * view has the wrong type, and the quoted field or method text goes into the message. A layout
   * lacking any of these ids therefore fails at bind time.
   */
  public CartPrintCalendarDialog2023_ViewBinding(final CartPrintCalendarDialog2023 target,
      View source) {
    this.target = target;

    View view;
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mIvBookCover'", RatioImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb' and method 'onClick'");
    target.mBookPrintNumberMinusIb = Utils.castView(view, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb'", ImageButton.class);
    minusView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next posted task, so two taps in the same frame reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBookPrintNumberEt = Utils.findRequiredViewAsType(source, R.id.book_print_number_et, "field 'mBookPrintNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb' and method 'onClick'");
    target.mBookPrintNumberPlusIb = Utils.castView(view, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb'", ImageButton.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'tvMaxAmount'", TextView.class);
    // gvPrintPack is filled from gv_print_footing and gvPrintCasing from gv_pack. Changing either
    // id must keep these pairings rather than follow the field names.
    target.gvPrintPack = Utils.findRequiredViewAsType(source, R.id.gv_print_footing, "field 'gvPrintPack'", NoScrollGridView.class);
    target.gvPrintCasing = Utils.findRequiredViewAsType(source, R.id.gv_pack, "field 'gvPrintCasing'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddCart'", Button.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close view has no dialog field. closeView is its only reference, kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before any other work makes a second unbind hit the null check and
    // throw, so each binding is undone exactly once.
    CartPrintCalendarDialog2023 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBookCover = null;
    target.mProgressBar = null;
    target.mTvPrice = null;
    target.mBookPrintNumberMinusIb = null;
    target.mBookPrintNumberEt = null;
    target.mBookPrintNumberPlusIb = null;
    target.tvMaxAmount = null;
    target.gvPrintPack = null;
    target.gvPrintCasing = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;

    // Removing each listener before dropping the reference stops a view that outlives the binding
    // from calling into the dialog.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
