/*
 * Shows one circle's details (logo, name, id, member count and summary) and offers a join button.
 * The circle id comes from the "circleId" extra, or, for a VIEW intent, from the text after
 * "groupId=" in the data URI. A VIEW launch with no stored user uid goes to SplashActivity and
 * finishes instead. onCreate shows a progress dialog and starts loadCircleInfo, and both the
 * success and error handlers dismiss it.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleInfoResponse;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.SplashActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;

public class CircleInfoActivity extends BaseAppCompatActivity {


    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_circle_id)
    TextView tvCircleId;
    @BindView(R.id.tv_circle_number)
    TextView tvCircleNumber;
    @BindView(R.id.tv_circle_introduction)
    TextView tvCircleIntroduction;
    @BindView(R.id.btn_apply_join)
    Button btnApplyJoin;

    // 进度对话框
    private TFProgressDialog progressDialog;

    private String circleId;

    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleInfoActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // This literal is the standard Intent.ACTION_VIEW action string.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            // 未登录时
            if (TextUtils.isEmpty(UserPrefs.getUserUid())) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                return;
            }
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = uri.toString();
                // Everything after the first "groupId=" is taken, so a data string ending in
                // groupId=42 yields 42, and any text following it is kept as well.
                circleId = uriString.substring(uriString.indexOf("groupId=") + "groupId=".length());
            }
        } else {
            circleId = getIntent().getStringExtra("circleId");
        }


        // The dialog is shown before the request starts so that either handler can dismiss it.
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.hint_waiting));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        loadCircleInfo();
    }

    /**
     * 加载圈子信息
     */
    private void loadCircleInfo() {
        addSubscription(appComponent.getCircleInfoDetail(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(this::handleResponse, this::handleError));
    }

    private void handleResponse(CircleInfoResponse circleInfoResponse) {
        progressDialog.dismiss();
        // A non-success response shows its info text as a toast and leaves the detail views
        // unfilled.
        if (circleInfoResponse.success()) {
            showCircleInfo(circleInfoResponse);
        } else {
            Toast.makeText(this, circleInfoResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleError(Throwable throwable) {
        progressDialog.dismiss();
    }

    private void showCircleInfo(CircleInfoResponse response) {
        if (response == null || response.getCircleInfo() == null)
            return;


        CircleObj circleInfo = response.getCircleInfo();
        // Glide loads the logo without its default animation and crops it to a circle before
        // placing it in ivAvatar.
        Glide.with(this)
                .load(circleInfo.getLogo())
                .dontAnimate()
                .bitmapTransform(new CropCircleTransformation(this))
                .into(ivAvatar);
        tvName.setText(circleInfo.getCircleName());
        tvCircleId.setText("圈号：" + circleInfo.getCircleId());
        // The summary is read from the response itself, not from the circle object.
        tvCircleIntroduction.setText(response.getSummary());
        tvCircleNumber.setText(circleInfo.getMemberCount() + "人");
    }

    /**
     * 点击申请加入圈子
     */
    public void clickApplyJoin(View view) {
        // Passes on the id resolved in onCreate, whether it came from the extra or the URI.
        CircleApplyJoinActivity.launch(this, circleId);
    }

}
