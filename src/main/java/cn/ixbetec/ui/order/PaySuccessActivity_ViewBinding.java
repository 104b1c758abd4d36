/*
 * Connects PaySuccessActivity's fields to the views of its layout and wires the two result buttons
 * to its clickBtn handler. The constructor looks up every view as required and stores each one in
 * the target. unbind then undoes all of it once, clearing the target reference, the view fields
 * and both click listeners.
 */
package cn.ixbetec.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private PaySuccessActivity target;

	public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
		this.target = target;
		View view;
		target.mOrderSummary = Utils.findRequiredViewAsType(source, R.id.order_summary_tv, "field 'mOrderSummary'", TextView.class);
		target.mtvOrderTitle = Utils.findRequiredViewAsType(source, R.id.payresult_title, "field 'mtvOrderTitle'", TextView.class);
		target.mtvOrderPrice = Utils.findRequiredViewAsType(source, R.id.payresult_price, "field 'mtvOrderPrice'", TextView.class);
		target.mtvOrderId = Utils.findRequiredViewAsType(source, R.id.payresult_orderId, "field 'mtvOrderId'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
		// The order button and the bookshelf button both forward to the same clickBtn, so one
		// handler serves both and receives the clicked view as its argument.
		view = Utils.findRequiredView(source, R.id.payresult_toorder, "method 'clickBtn'");
		this.toOrderButton = view;
		// ButterKnife's debouncing listener drops clicks that follow each other too quickly, so a
		// quick double tap does not run clickBtn twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickBtn(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.payresult_tobookshelf, "method 'clickBtn'");
		this.toBookshelfButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickBtn(view);
			}
		});
	}

	@Override
	public void unbind() {
		PaySuccessActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mOrderSummary = null;
		target.mtvOrderTitle = null;
		target.mtvOrderPrice = null;
		target.mtvOrderId = null;
		target.toolbar = null;
		target.rlRoot = null;

        // The listeners are removed so the buttons stop calling into the released activity.
        toOrderButton.setOnClickListener(null);
        toOrderButton = null;
        toBookshelfButton.setOnClickListener(null);
        toBookshelfButton = null;
    }

    private View toOrderButton;
    private View toBookshelfButton;
}
