/*
 * Wires a CartPrintCalendarDialog2024 to its layout by assigning eleven dialog fields from views
 * found by id under source. Taps on minus, plus, add-to-cart, buy-now and close all go to the
 * dialog's single onClick, with the tapped view passed along. unbind must come after construction
 * and only once. It clears the fields first, then the listeners, using the five view references
 * stored here.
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

public class CartPrintCalendarDialog2024_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind reads it as the sign that the
   * bindings are still live.
   */
  private CartPrintCalendarDialog2024 target;

  private View minusView;

  private View plusView;

  private View addCartView;

  private View buyNowView;

  private View closeView;

  /**
   * source must contain every id used below. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException on a missing id or on a view of the wrong class.
   */
  public CartPrintCalendarDialog2024_ViewBinding(final CartPrintCalendarDialog2024 target,
                                                 View source) {
    this.target = target;

    View view;
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mIvBookCover'", RatioImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Each clickable view is found once as a plain View and then cast for the field, so one object
    // serves as both the field value and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb' and method 'onClick'");
    target.mBookPrintNumberMinusIb = Utils.castView(view, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb'", ImageButton.class);
    minusView = view;
    // target is final so this anonymous listener can capture it. Taps on any debounced view are
    // dropped until the main thread's next posted task, so rapid taps within one frame count once.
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
    target.gvPrintPack = Utils.findRequiredViewAsType(source, R.id.gv_print_footing, "field 'gvPrintPack'", NoScrollGridView.class);
    // The casing grid field reads R.id.gv_pack, while the pack grid field reads
    // R.id.gv_print_footing.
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
    // Only a listener is attached here, because the dialog has no field for the close view.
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
    // A second unbind call finds target already null and throws IllegalStateException.
    CartPrintCalendarDialog2024 target = this.target;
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

    // Listeners are removed before the references are dropped, so no view keeps calling the dialog
    // after unbinding.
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
