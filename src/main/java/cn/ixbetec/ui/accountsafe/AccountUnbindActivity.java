/*
 * Confirms and performs the removal of one third-party login from the account. The launcher passes
 * the account type, open id and nickname as extras; onCreate sets up the bar, then
 * applyAccountType picks the icon, title and confirmation text. Pressing unbind shows a confirm
 * dialog, and confirming sends the unbind request on the io scheduler; on success the server
 * message is shown and the screen closes.
 */
package cn.ixbetec.ui.accountsafe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;

import com.gyf.immersionbar.ImmersionBar;

public class AccountUnbindActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.other_account_icon)
    ImageView otherAccountIcon;
    @BindView(R.id.account_bind_name)
    TextView accountBindName;
    private TFDialog dialog;
    private String message;

    /**
     * Type codes: 1 Weibo, 2 QQ, 5 WeChat; 5 is also used when the extra is missing.
     */
    private int accountType = 5;

    /**
     * Must run after setSupportActionBar, because it sets the title on the support action bar; an
     * unknown code keeps the layout's icon and title and leaves message null.
     */
    private void applyAccountType() {
        accountType = getIntent().getIntExtra("account_type", 5);
        switch (accountType) {
            case 1:
                otherAccountIcon.setImageResource(R.drawable.merge_sina_icon);
                getSupportActionBar().setTitle("解绑微博号");
                message = "解绑后将无法使用微博登录，确定要解除微博绑定吗？";
                break;
            case 2:
                otherAccountIcon.setImageResource(R.drawable.merge_qq_icon);
                getSupportActionBar().setTitle("解绑QQ号");
                message = "解绑后将无法使用QQ登录，确定要解除QQ绑定吗？";

                break;
            case 5:
                otherAccountIcon.setImageResource(R.drawable.merge_wx_icon);
                getSupportActionBar().setTitle("解绑微信号");
                message = "解绑后将无法使用微信登录，确定要解除微信绑定吗？";
                break;
        }
        accountBindName.setText(getIntent().getStringExtra("nick_name"));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_unbind);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();
        applyAccountType();
    }

    @OnClick(R.id.account_unbind) public void onViewClicked() {
        showUnbindDialog();
    }

    private void showUnbindDialog() {
        // The dialog is created once and reused; title, text and buttons are set again on every
        // show.
        if (dialog == null) dialog = TFDialog.create();
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.dialog_submit, v -> {
            // The dialog closes before the request starts, so the result arrives with no dialog on
            // screen.
            dialog.dismiss();
            requestUnbind();
        });
        dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(),
            "AccountUnbindActivity");
    }

    private void requestUnbind() {
        String openId = getIntent().getStringExtra("open_id");
        // Sends the open id from the launch intent, an empty string as the second argument, and
        // the type code.
        addSubscription(AccountService.unbindAccount(openId,"",accountType)
            .compose(SchedulerTransformers.io())
            .subscribe(baseResponse -> {
                // Finishing returns to AccountSafeActivity, whose onResume reloads and shows the
                // updated bindings.
                showMessage2(baseResponse.info);
                finish();
            }, throwable -> {
                // Only ApiResponseException errors are shown; the screen stays open so the user
                // can try again.
                if (throwable instanceof ApiResponseException) {
                    ToastUtils.showToast(throwable.getLocalizedMessage());
                }
            }));
    }

    /**
     * Puts the three extras that applyAccountType and requestUnbind read, and starts the screen
     * for a result with request code 120.
     */
    public static void start(Activity activity, int accountType, String openId,
        String nickName) {
        Intent intent = new Intent(activity, AccountUnbindActivity.class);
        intent.putExtra("account_type", accountType);
        intent.putExtra("open_id", openId);
        intent.putExtra("nick_name", nickName);
        activity.startActivityForResult(intent, 120);
    }
}
