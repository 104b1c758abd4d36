/*
 * Shows the result of a paid order from values carried in the launching Intent. Callers use one of
 * the two start methods, which put the orderId, price, orderStatus and summary extras. onCreate
 * reads those extras back under the same keys and fills the views. clickBtn forwards the kept
 * orderId and orderStatus to OrderDetailCartActivity, or opens MainActivity, and closes this
 * screen in either case.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.activities.MainActivity;

import java.util.Locale;

/**
 * Shown once an order is paid (or was free): the order id, the amount paid and the order's
 * summary, with buttons to the order and to the bookshelf.
 */
public class PaySuccessActivity extends BasePresenterAppCompatActivity {
    TextView mOrderSummary;
    TextView mtvOrderTitle;
    TextView mtvOrderPrice;
    TextView mtvOrderId;
    Toolbar toolbar;
    RelativeLayout rlRoot;

    private String orderId;
    private int orderStatus;

    /**
     * Short form for callers that have only an id: the price 0 shows as ¥0.00, and the empty
     * summary hides the summary view.
     */
    public static void start(Context context, String orderId) {
        start(context, orderId, 0f, 0, "");
    }

    /**
     * The extra keys written here must match the keys onCreate reads. A null summary is allowed
     * and hides its view just as an empty one does.
     */
    public static void start(Context context, String orderId, float price, int orderStatus, String summary) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("summary", summary);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        orderId = getIntent().getStringExtra("orderId");
        // Falls back to 0 when the extra is absent; the value is only passed on to
        // OrderDetailCartActivity.
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        String summary = getIntent().getStringExtra("summary");
        mtvOrderTitle.setText(R.string.pay_success);
        // Locale.CHINA fixes the decimal point, and %.2f gives two places, so a price of 12.5f
        // shows as ¥12.50.
        mtvOrderPrice.setText(String.format(Locale.CHINA, "¥%.2f", getIntent().getFloatExtra("price", 0f)));
        mtvOrderId.setText(orderId);
        mOrderSummary.setText(summary);
        // TextUtils.isEmpty treats both null and "" as empty, so the summary view takes no space
        // in either case.
        mOrderSummary.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }

    public void clickBtn(View view) {
        switch (view.getId()) {
            case R.id.payresult_toorder:
                OrderDetailCartActivity.start(this, orderId, orderStatus);
                break;
            case R.id.payresult_tobookshelf:
                // Passes 2 to MainActivity.startAt and makes no other use of the value here.
                MainActivity.startAt(this, 2);
                break;
        }
        // Runs after any view id, including ids that neither case matches, so every click routed
        // here closes the screen.
        finish();
    }
}
