/*
 * Shows one circle's settings and lets a member leave it. start puts the circle id into the
 * intent, and onCreate reads it back and calls loadCircleInfo. The fetched CircleInfoResponse
 * flows through onCircleInfo into bindCircleInfo, which fills the views. bindCircleInfo also sets
 * isOwner by comparing the user id from UserPrefs with the circle owner's id, hides the quit
 * button for the owner and rebuilds the menu, so the edit entry appears only for the owner.
 * quitCircle leads to onQuitResponse, which closes the page on success, and a CircleRefreshEvent
 * reloads the info.
 */
package cn.ixbetec.circle.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.circle.CircleInfoResponse;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.CircleQuitEvent;
import cn.ixbetec.events.CircleRefreshEvent;
import cn.ixbetec.managers.callbacks.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.drawable.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleSettingActivity extends BaseAppCompatActivity implements ActionCallback {

    //    圈子设置页面
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_circle_avatar)
    ImageView ivCircleAvatar;
    @Bind(R.id.tv_circle_name)
    TextView tvCircleName;
    @Bind(R.id.tv_circle_id)
    TextView tvCircleId;
    @Bind(R.id.iv_circle_permission)
    ImageView ivCirclePermission;
    @Bind(R.id.tv_circle_introduction)
    TextView tvCircleIntroduction;
    @Bind(R.id.tv_circle_number)
    TextView tvCircleNumber;
    @Bind(R.id.btn_quit)
    Button btnQuit;
    private String circleId;
    private CircleInfoResponse circleResponse;
    private TFProgressDialog progressDialog;
    /**
     * Starts false, so the first menu build has no edit entry; it changes only in bindCircleInfo
     * after a successful load.
     */
    private boolean isOwner = false;

    /**
     * The extra key must match the one onCreate reads; a missing extra leaves circleId null.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleSettingActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getStringExtra("circleId");
        // The dialog is created before loadCircleInfo, which shows it right away.
        progressDialog = new TFProgressDialog();
        loadCircleInfo();//加载圈子信息
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isOwner) {
            getMenuInflater().inflate(R.menu.setting_circle_info, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit_circle_info) {
            // 编辑圈子信息
            CircleEditInfoActivity.start(this, circleId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //加载圈子信息
    private void loadCircleInfo() {
        // Also reached from onEvent, so each refresh shows the dialog again and adds another
        // subscription.
        progressDialog.setMessage(getString(R.string.data_load_ing));
        progressDialog.show(getSupportFragmentManager(),"dialog");

        addSubscription(CircleService.fetchCircleInfo(circleId)
                .a(RxSchedulers.applySchedulers())
                .a(this::onCircleInfo,
                        this::onLoadError)
        );
    }


    private void onCircleInfo(CircleInfoResponse response) {
        progressDialog.dismiss();
        // On failure the server's info text is toasted, and the previous circleResponse and views
        // are kept.
        if (response.success()) {
            circleResponse = response;
            bindCircleInfo(response);

        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Load errors only close the dialog; the page keeps whatever it showed before.
     */
    private void onLoadError(Throwable throwable) {
        progressDialog.dismiss();
    }

    private void bindCircleInfo(CircleInfoResponse response) {
        if (response == null || response.getCircleInfo() == null) {
            return;
        }
        CircleObj circle = response.getCircleInfo();
        // TextUtils.equals compares by content, so an owner id "42" that matches the user id "42"
        // marks the owner: the quit button is hidden and the edit menu appears.
        isOwner = TextUtils.equals(UserPrefs.getUserId(), circle.getUserObj().getUserId());
        btnQuit.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // Makes onCreateOptionsMenu run again so the menu follows the new isOwner value.
        invalidateOptionsMenu();
        Glide.a(this)
                .a(circle.getLogo())
                .a(AvatarPlaceholder.create(circle.getCircleName()))
                .b(AvatarPlaceholder.create(circle.getCircleName()))
                .a()
                .a(new Transformation[]{new CircleTransformation(this)})
                .a(ivCircleAvatar);
        tvCircleName.setText(circle.getCircleName());
        // For a circle id 1001 this shows "圈号：1001".
        tvCircleId.setText("圈号：" + circle.getCircleId());
        ivCirclePermission.setVisibility(circle.isRight() ? View.VISIBLE : View.GONE);
        tvCircleIntroduction.setText(response.getSummary());
        // A member count of 25 is shown as "25人".
        tvCircleNumber.setText(circle.getMemberCount() + "人");
    }

    /**
     * Passes the name currently shown in tvCircleName, so before a load succeeds it sends whatever
     * text that view holds.
     */
    public void clickQrCode(View view) {
        //二维码
        CreateCircleActivity.startWithCircle(this, circleId, tvCircleName.getText().toString());
    }

    public void clickCircleMember(View view) {
        //圈子成员
        CircleMemberListActivity.start(this, circleId);
    }


    public void clickQuit(View view) {
        //退出圈子
        quitCircle();
    }

    private void quitCircle() {
        progressDialog.setMessage("正在提交...");
        progressDialog.show(getSupportFragmentManager(),"dialog");
        // circleId must be a decimal integer string, otherwise Integer.valueOf throws
        // NumberFormatException before any request; the call also sends the user id, an empty
        // string and the value 3.
        addSubscription(CircleService.changeMemberState(Integer.valueOf(circleId), UserPrefs.getUserId(), "", 3)
                .a(RxSchedulers.applySchedulers())
                .a(this::onQuitResponse,
                        this::onQuitError)
        );
    }

    private void onQuitResponse(BaseResponse response) {
        progressDialog.dismiss();
        // Only a successful quit closes the page; a failure keeps it open and shows the server
        // message.
        if (response.success()) {
            EventBus.a().d(new CircleQuitEvent());
            finish();
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any error is reported as a network failure, whatever its cause.
     */
    private void onQuitError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(this, R.string.err_net_not_work, Toast.LENGTH_LONG).show();
    }

    @Subscribe
    public void onEvent(CircleRefreshEvent event) {
        // A null event is ignored; any other event reloads the circle info.
        if (event != null) {
            loadCircleInfo();
        }
    }
}
