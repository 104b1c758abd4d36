/*
 * Shapes the crowdfunding order view for an order that is waiting for payment. It shows the order
 * count, the balance and the wait-pay block, and hides the mobile input, the notice, the
 * book-number rows and the price. getView lets the base class build rootView before resetViewState
 * touches the bound fields.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;

import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class WaitPayOrderView extends CrowdfundingOrderView {

    @Override
    public void setActivity(BasePresenterAppCompatActivity activity) {
        super.setActivity(activity);
    }

    @Override
    protected void resetViewState() {
        setParentVisible(tvOrderCount, true);
        setParentVisible(tvBalance, true);
        setParentVisible(etMobile, false);

        tvOrderNotice.setVisibility(View.GONE);
        llWaitPay.setVisibility(View.VISIBLE);

        llBookNum.setVisibility(View.GONE);
        llBookNumInfo.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the reservation label and price, so the
        // views around them do not shift.
        tvReservationLabel.setVisibility(View.INVISIBLE);
        tvReservationPrice.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getView() {
        super.getView();// 基类初始化rootView
        // This runs on every getView call, so any visibility changed since the last call is set
        // back each time.
        resetViewState();

        tvButton.setText("我知道了");

        return rootView;
    }
}
