/*
 * Binds a dialog's views from an inflated layout into the dialog's fields and sends taps on five
 * views to the dialog's single onClick method. The constructor looks up each id under the source
 * view and casts it to the field's widget type. For the clickable views it also keeps a reference
 * in this binder. unbind undoes both halves: it nulls the dialog's fields and detaches the five
 * listeners, and it can succeed only once per binder.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class CartPrintCalendarDialog2019_ViewBinding implements Unbinder {
    /**
     * The dialog being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CartPrintCalendarDialog2019 target;

    /**
     * Clickable views are kept here because unbind must detach their listeners. The close view has
     * no dialog field to reach it through.
     */
    private View viewMinus;
    private View viewPlus;
    private View viewAddToCart;
    private View viewBuyNow;
    private View viewClose;

    /**
     * source must contain every id looked up below. A missing id makes findRequiredView throw
     * IllegalStateException naming the quoted field or method, and any fields bound before that
     * point stay set.
     */
    public CartPrintCalendarDialog2019_ViewBinding(CartPrintCalendarDialog2019 target, View source) {
        this.target = target;

        View view;
        target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mIvBookCover'", RatioImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // Clickable views are fetched untyped first, so the same reference can be cast into the
        // dialog field and also stored for unbind.
        view = Utils.findRequiredView(source, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb' and method 'onClick'");
        target.mBookPrintNumberMinusIb = Utils.castView(view, R.id.book_print_number_minus_ib, "field 'mBookPrintNumberMinusIb'", ImageButton.class);
        viewMinus = view;
        // Every listener calls the same onClick, so the dialog tells the buttons apart by the view
        // passed in. The debouncing wrapper drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBookPrintNumberEt = Utils.findRequiredViewAsType(source, R.id.book_print_number_et, "field 'mBookPrintNumberEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb' and method 'onClick'");
        target.mBookPrintNumberPlusIb = Utils.castView(view, R.id.book_print_number_plus_ib, "field 'mBookPrintNumberPlusIb'", ImageButton.class);
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_amount, "field 'tvMaxAmount'", TextView.class);
        // Field names and ids cross here: gvPrintPack is read from gv_print_footing, and
        // gvPrintCasing from gv_pack as a plain GridView.
        target.gvPrintPack = Utils.findRequiredViewAsType(source, R.id.gv_print_footing, "field 'gvPrintPack'", NoScrollGridView.class);
        target.gvPrintCasing = Utils.findRequiredViewAsType(source, R.id.gv_pack, "field 'gvPrintCasing'", GridView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddCart' and method 'onClick'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddCart'", Button.class);
        viewAddToCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onClick'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // For iv_close only the click handler is wired; no dialog field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears this.target before touching anything else, so a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public void unbind() {
        CartPrintCalendarDialog2019 target = this.target;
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

        // Each listener holds the dialog through the captured constructor argument, so detaching
        // it releases the dialog. The stored view is then dropped as well.
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewAddToCart.setOnClickListener(null);
        viewAddToCart = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
