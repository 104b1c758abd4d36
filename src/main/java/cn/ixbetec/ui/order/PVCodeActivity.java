/*
 * Lets the user type or scan a code and checks it with the server through checkCoupon. A valid
 * code returns its CouponItem to the caller as the "couponItem" extra with RESULT_OK and closes
 * the screen. A rejected code leaves the screen open with the server's message. Typed codes come
 * in through clickOK and others through the ValueHolder event, and both end in loadCoupon.
 */
package cn.ixbetec.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.beans.CouponItem;
import cn.ixbetec.ui.order.event.ValueHolder;

import org.greenrobot.eventbus.Subscribe;

public class PVCodeActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * Starts for a result, so the caller's onActivityResult receives the coupon; the context is
     * cast to Activity and must be one.
     */
    public static void start(Context context, int requestCode){
        Intent intent = new Intent(context,PVCodeActivity.class);
        ActivityCompat.startActivityForResult((Activity)context,intent,requestCode,null);
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_pv_code)
    EditText etPvCode;

    private TFProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_pv_code);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadCoupon(String code){
        // The progress dialog is created on first use and reused for later checks.
        if (null == progressDialog) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.loading));
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.checkCoupon(code)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    // A success flag alone is not enough: a response without a coupon is treated
                    // like a rejection.
                    if(response.success() && response.getCouponDto() !=null) {
                        CouponItem couponItem = response.getCouponDto();
                        Intent intent = new Intent();
                        intent.putExtra("couponItem",couponItem);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    // Only ApiResponseException errors show their message; other failures just
                    // close the dialog.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    public void clickOK(View view){
        String pvCode = etPvCode.getText().toString();
        // Empty input is refused with a toast and sends no request.
        if (!TextUtils.isEmpty(pvCode)){
            loadCoupon(pvCode);
        } else {
            Toast.makeText(this,"请输入优惠码",Toast.LENGTH_SHORT).show();
        }
    }

    public void clickScanner(View view){
        // Opens the ZBar scanner screen with type 2.
        ScanZBarActivity.startScanZBarWithType(this,2);
    }

    @Subscribe
    public void onEvent(ValueHolder holder){
        // A null holder or an empty value is ignored; otherwise the field shows the value and it
        // is checked at once, without pressing OK.
        if (null!=holder&& !TextUtils.isEmpty(holder.value)) {
            etPvCode.setText(holder.value);
            loadCoupon(holder.value);
        }
    }
}
