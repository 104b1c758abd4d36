/*
 * Builds the address header, with a recipient row and two alternative address rows, by inflating a
 * layout through the host activity. It then exposes setters for recipient name, phone, address and
 * row visibility. setActivity must be called before getRootView, which inflates and binds only on
 * its first call. Every other setter dereferences a bound field, so each one needs getRootView to
 * have run first or it throws NullPointerException.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class CrowdfundingOrderConfirmHeaderView {

    /**
     * Used only inside getRootView to reach a LayoutInflater; if it is still null there, inflation
     * throws NullPointerException.
     */
    protected BasePresenterAppCompatActivity activity;
    protected View rootView;
    @BindView(R.id.text_add_address)
    TextView textAddAddress;
    @BindView(R.id.book_delivery_address_add_rl)
    RelativeLayout bookDeliveryAddressAddRl;
    @BindView(R.id.book_recevier_label_tv)
    TextView bookRecevierLabelTv;
    @BindView(R.id.book_recevier_tv)
    TextView bookRecevierTv;
    @BindView(R.id.book_receiver_phone_tv)
    TextView bookReceiverPhoneTv;
    @BindView(R.id.book_receiver_address_label_tv)
    TextView bookReceiverAddressLabelTv;
    @BindView(R.id.book_receiver_address_tv)
    TextView bookReceiverAddressTv;
    @BindView(R.id.book_delivery_address_info_rl)
    RelativeLayout bookDeliveryAddressInfoRl;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates at most once: later calls return the cached view, so ButterKnife.bind is not
     * repeated and the fields keep pointing at the same views. The null parent means the root gets
     * no layout parameters from a container.
     */
    public View getRootView() {
        if (null == rootView) {
            rootView = activity.getLayoutInflater().inflate(R.layout.layout_my_order_confirm_header, null, false);
            // Binding must follow inflation because it fills the @BindView fields from rootView;
            // before this line all of them are null.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void setRecipientName(String name) {
        bookRecevierTv.setText(name);
    }

    /**
     * Toggles the two rows so that exactly one is visible: true shows the add row and hides the
     * info row, and false does the reverse.
     */
    public void setHasDeliveryAddress(boolean hasDeliveryAddress) {
        if (hasDeliveryAddress) {
            bookDeliveryAddressAddRl.setVisibility(View.VISIBLE);
            bookDeliveryAddressInfoRl.setVisibility(View.GONE);
        } else {
            bookDeliveryAddressAddRl.setVisibility(View.GONE);
            bookDeliveryAddressInfoRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setHasDeliveryAddress, this method and setAddressInfoVisibility each change one row
     * only, so a caller can leave both rows shown or both hidden.
     */
    public void setAddressAddVisibility(int visibility) {
        bookDeliveryAddressAddRl.setVisibility(visibility);
    }

    public void setAddressInfoVisibility(int visibility) {
        bookDeliveryAddressInfoRl.setVisibility(visibility);
    }

    public void setReceiverAddress(String receiverAddress) {
        bookReceiverAddressTv.setText(receiverAddress);
    }

    public void setReceiverPhone(String receiverPhone) {
        bookReceiverPhoneTv.setText(receiverPhone);
    }

    /**
     * Returns the add row itself, so a caller can attach listeners to it or change it directly.
     */
    public RelativeLayout getDeliveryAddressAddRl() {
        return bookDeliveryAddressAddRl;
    }
}
