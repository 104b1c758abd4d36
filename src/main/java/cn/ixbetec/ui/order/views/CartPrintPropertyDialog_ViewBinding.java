/*
 * Finds the dialog's views in the source layout by resource id, stores them in the dialog's
 * fields, and sends clicks from six views (minus, plus, add-to-cart, buy-now, ok and close) to the
 * dialog's single onBtnClick handler. The constructor binds everything at once, and unbind undoes
 * it by clearing the fields and detaching the listeners. The view references held by the binding
 * itself are read only in unbind. Between the two calls the binding and the dialog share these
 * views, and calling unbind a second time throws.
 */
package cn.ixbetec.ui.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class CartPrintPropertyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as spent, which
   * is how a second unbind is detected.
   */
  private CartPrintPropertyDialog target;
  /**
   * These six references are read only in unbind, where they are used to remove click listeners.
   * closeView has no matching field on the dialog, so this binding is the only place that keeps
   * it.
   */
  private View minusView;
  private View plusView;
  private View addToCartView;
  private View buyNowView;
  private View okView;
  private View closeView;

  /**
   * Precondition: source must contain every id looked up here. findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is missing, so a layout
   * without one of these views fails here instead of later.
   */
  public CartPrintPropertyDialog_ViewBinding(final CartPrintPropertyDialog target, View source) {
    this.target = target;
    // The view is looked up once and then cast, because the same view both fills a field and
    // receives a listener. castView throws if the view is not an ImageButton.
    View view =
        Utils.findRequiredView(
            source, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb' and method 'onBtnClick'");
    target.mBookPrintNumberMinusIb =
        Utils.castView(view, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb'", ImageButton.class);
    this.minusView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the next main-loop pass, so a burst of taps within that window reaches doClick only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            // All six listeners call the same method, so onBtnClick has to branch on v, for
            // example on its id, to tell which view was tapped.
            target.onBtnClick(v);
          }
        });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no listener.
    target.mBookPrintNumberEt =
        Utils.findRequiredViewAsType(source, R.id.book_print_number_et, "field 'mBookPrintNumberEt'", EditText.class);
    View view2 =
        Utils.findRequiredView(
            source, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb' and method 'onBtnClick'");
    target.mBookPrintNumberPlusIb =
        Utils.castView(view2, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb'", ImageButton.class);
    this.plusView = view2;
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            target.onBtnClick(v);
          }
        });
    target.mIvBookCover =
        Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mIvBookCover'", RatioImageView.class);
    target.mFlCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'mFlCover'", RelativeLayout.class);
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'mRlCover'", RelativeLayout.class);
    target.mGvBookSize =
        Utils.findRequiredViewAsType(source, R.id.gv_book_size, "field 'mGvBookSize'", NoScrollGridView.class);
    target.mGvPrintColor =
        Utils.findRequiredViewAsType(source, R.id.gv_print_color, "field 'mGvPrintColor'", NoScrollGridView.class);
    target.mGvPack = Utils.findRequiredViewAsType(source, R.id.gv_pack, "field 'mGvPack'", NoScrollGridView.class);
    target.mGvPaper = Utils.findRequiredViewAsType(source, R.id.gv_paper, "field 'mGvPaper'", NoScrollGridView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvBookTag = Utils.findRequiredViewAsType(source, R.id.iv_book_tag, "field 'mIvBookTag'", ImageView.class);
    target.mTvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack_label, "field 'mTvPack'", TextView.class);
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view3 = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddCart' and method 'onBtnClick'");
    target.btnAddCart = Utils.castView(view3, R.id.btn_add_to_cart, "field 'btnAddCart'", Button.class);
    this.addToCartView = view3;
    view3.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            target.onBtnClick(v);
          }
        });
    View view4 = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onBtnClick'");
    target.btnBuyNow = Utils.castView(view4, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    this.buyNowView = view4;
    view4.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            target.onBtnClick(v);
          }
        });
    View view5 = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnClick'");
    target.btnOk = Utils.castView(view5, R.id.btn_ok, "field 'btnOk'", Button.class);
    this.okView = view5;
    view5.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            target.onBtnClick(v);
          }
        });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPrintColor =
        Utils.findRequiredViewAsType(source, R.id.ll_print_color, "field 'llPrintColor'", LinearLayout.class);
    target.llPrintPaper =
        Utils.findRequiredViewAsType(source, R.id.ll_print_paper, "field 'llPrintPaper'", LinearLayout.class);
    target.llPrintSize =
        Utils.findRequiredViewAsType(source, R.id.ll_print_size, "field 'llPrintSize'", LinearLayout.class);
    target.llPrintPack =
        Utils.findRequiredViewAsType(source, R.id.ll_print_pack, "field 'llPrintPack'", LinearLayout.class);
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'tvMaxAmount'", TextView.class);
    // The dividers are typed as plain View, so no cast is made and any view type at these ids is
    // accepted.
    target.dividerColor = Utils.findRequiredView(source, R.id.divider_color, "field 'dividerColor'");
    target.dividerPaper = Utils.findRequiredView(source, R.id.divider_paper, "field 'dividerPaper'");
    target.dividerSize = Utils.findRequiredView(source, R.id.divider_size, "field 'dividerSize'");
    target.dividerPack = Utils.findRequiredView(source, R.id.divider_pack, "field 'dividerPack'");
    target.llSizePack = Utils.findRequiredViewAsType(source, R.id.ll_size_pack, "field 'llSizePack'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    target.ivCalendarTopNew =
        Utils.findRequiredViewAsType(source, R.id.iv_calendar_top_new, "field 'ivCalendarTopNew'", ImageView.class);
    target.mPrintBackInfo =
        Utils.findRequiredViewAsType(source, R.id.tv_print_back_info, "field 'mPrintBackInfo'", TextView.class);
    // The close view is bound for its click only. Because the dialog has no field for it,
    // closeView is the only reference that allows unbind to detach it.
    View view6 = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
    this.closeView = view6;
    view6.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override // butterknife.internal.DebouncingOnClickListener
          public void doClick(View v) {
            target.onBtnClick(v);
          }
        });
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    // A local copy is used so that the null check and all the clearing work on the same reference.
    CartPrintPropertyDialog target = this.target;
    if (target != null) {
      // target is cleared first, so a repeated call fails the check above and throws instead of
      // dereferencing listener views that are already null.
      this.target = null;
      // Nulling the dialog's fields means the dialog no longer references the layout's views after
      // unbind.
      target.mBookPrintNumberMinusIb = null;
      target.mBookPrintNumberEt = null;
      target.mBookPrintNumberPlusIb = null;
      target.mIvBookCover = null;
      target.mFlCover = null;
      target.mRlCover = null;
      target.mGvBookSize = null;
      target.mGvPrintColor = null;
      target.mGvPack = null;
      target.mGvPaper = null;
      target.mTvPrice = null;
      target.mIvBookTag = null;
      target.mTvPack = null;
      target.mProgressBar = null;
      target.btnAddCart = null;
      target.btnBuyNow = null;
      target.btnOk = null;
      target.llContent = null;
      target.llPrintColor = null;
      target.llPrintPaper = null;
      target.llPrintSize = null;
      target.llPrintPack = null;
      target.tvMaxAmount = null;
      target.dividerColor = null;
      target.dividerPaper = null;
      target.dividerSize = null;
      target.dividerPack = null;
      target.llSizePack = null;
      target.tvSize = null;
      target.tvPack = null;
      target.ivCalendarTopNew = null;
      target.mPrintBackInfo = null;
      // Each anonymous listener captures target, so removing the listeners stops clicks made after
      // unbind from reaching the dialog and stops the views from keeping it alive.
      this.minusView.setOnClickListener(null);
      this.minusView = null;
      this.plusView.setOnClickListener(null);
      this.plusView = null;
      this.addToCartView.setOnClickListener(null);
      this.addToCartView = null;
      this.buyNowView.setOnClickListener(null);
      this.buyNowView = null;
      this.okView.setOnClickListener(null);
      this.okView = null;
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      return;
    }
    // Reached only when unbind is called again after a successful unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
