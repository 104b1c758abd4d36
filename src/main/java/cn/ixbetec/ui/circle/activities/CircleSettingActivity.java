/*
 * Shows a circle's settings screen by fetching its details for the id passed in the launch intent
 * and filling in the avatar, name, id, permission icon, introduction and member count. onCreate
 * binds the views, reads the id and creates the progress dialog before the first load, and
 * loadCircleInfo and quitCircle rely on that order. Ownership is decided from the loaded data: it
 * hides the quit button and, through invalidateOptionsMenu, adds the edit menu. A successful quit
 * posts a CircleQuitEvent and closes the screen, while a CircleHolder event triggers a reload.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.CircleHolder;
import cn.ixbetec.bus.event.CircleQuitEvent;
import cn.ixbetec.support.api.models.circle.CircleInfoResponse;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子设置
 *
 */
public class CircleSettingActivity extends BasePresenterAppCompatActivity implements ScrollListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_circle_avatar)
    ImageView ivCircleAvatar;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_circle_id)
    TextView tvCircleId;
    @BindView(R.id.iv_circle_permission)
    ImageView ivCirclePermission;
    @BindView(R.id.tv_circle_introduction)
    TextView tvCircleIntroduction;
    @BindView(R.id.tv_circle_member)
    TextView tvCircleNumber;
    @BindView(R.id.btn_quit)
    Button btnQuit;
    /**
     * One dialog instance is shared by loading and quitting, and both show it under the tag
     * dialog.
     */
    private TFProgressDialog progressDialog;
    /**
     * Read from the intent extra circleId. It is sent as text when loading and parsed to an int
     * when quitting.
     */
    private String circleId;

    /**
     * 是否拥有者
     */
    private boolean isOwner = false;

    /**
     * Shows the dialog and requests the details through the io scheduler transformer. The dialog
     * is dismissed on both success and error; a non-success reply toasts its info text, but a
     * failed request only closes the dialog without any message.
     */
    private void loadCircleInfo() {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .getCircleInfoDetail(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        showCircleInfo(response);
                    } else {
                        Toast.makeText(CircleSettingActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                }));
    }

    private void quitCircle() {
        progressDialog.setDefaultMessage("正在提交...");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Integer.valueOf throws NumberFormatException before any request is made if circleId is
        // not numeric text.
        addSubscription(apiService
                .operateCircleApply(Integer.valueOf(circleId), UserPrefs.getUserUid(), "", 3)
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    progressDialog.dismiss();
                    if (baseResponse.success()) {
                        // Listeners are told about the quit before this screen finishes.
                        EventBus.getDefault().post(new CircleQuitEvent());
                        CircleSettingActivity.this.finish();
                    } else {
                        Toast.makeText(CircleSettingActivity.this, baseResponse.info, Toast.LENGTH_LONG).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    Toast.makeText(CircleSettingActivity.this, R.string.state_error_network, Toast.LENGTH_LONG).show();
                }));
    }


    /**
     * The extra key must match the one onCreate reads.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleSettingActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    private void showCircleInfo(CircleInfoResponse response) {
        // A null response or a missing circle leaves the screen as it was.
        if (response == null || response.getCircleInfo() == null) {
            return;
        }
        CircleObj circleInfo = response.getCircleInfo();

        // The user is the owner when the logged-in uid equals the circle creator's id.
        // TextUtils.equals also treats two nulls as equal.
        isOwner = TextUtils.equals(UserPrefs.getUserUid(), circleInfo.getUserObj().getUserId());

        btnQuit.setVisibility(isOwner ? View.GONE : View.VISIBLE);

        // Rebuilds the menu so that onCreateOptionsMenu sees the new isOwner value.
        invalidateOptionsMenu();
        //头像
        DrawableRequestBuilder requestBuilder = Glide.with(this)
                .load(circleInfo.getLogo());
        // The same name-based drawable serves as placeholder and error, so a missing or failing
        // logo still shows something.
        requestBuilder.placeholder(TextLinkBuilder.buildLink(circleInfo.getCircleName()));
        requestBuilder.error(TextLinkBuilder.buildLink(circleInfo.getCircleName()));
        requestBuilder.centerCrop();
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(this)});
        requestBuilder.into(ivCircleAvatar);
        //标题
        tvCircleName.setText(circleInfo.getCircleName());
        tvCircleId.setText("圈号：" + circleInfo.getCircleId());
        ivCirclePermission.setVisibility(circleInfo.isRight() ? View.VISIBLE : View.GONE);
        //圈子简介
        tvCircleIntroduction.setText(response.getSummary());
        // The member count gets the suffix 人, so a count of 12 displays as 12人.
        tvCircleNumber.setText(circleInfo.getMemberCount() + "人");
    }


    public void clickCircleMember(View view) {
        CircleMemberListActivity.start(this, circleId);
    }

    public void clickQrCode(View view) {
        // Passes the name currently shown, which is still the layout's text if the details have
        // not loaded yet.
        CreateCircleActivity.launchWithCircle(this, circleId, tvCircleName.getText().toString());
    }

    public void clickQuit(View view) {
        quitCircle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getStringExtra("circleId");
        progressDialog = new TFProgressDialog();
        loadCircleInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first call happens while isOwner is still false, so the edit item appears only after
        // showCircleInfo invalidates the menu.
        if (isOwner) {
            getMenuInflater().inflate(R.menu.menu_edit_circle_info, menu);
        }
        return true;
    }

    @Subscribe
    public void onEvent(CircleHolder circleHolder) {
        // Any non-null holder reloads the whole circle and shows the progress dialog again.
        if (circleHolder != null) {
            loadCircleInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            CircleEditInfoActivity.start(this, circleId);
            return true;
        }
        // Other items, including the home-up arrow, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
