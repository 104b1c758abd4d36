/*
 * Shows the screen for asking to merge accounts when a third-party login is already bound to
 * another user. onCreate binds the views and styles the toolbar and status bar. It then calls
 * updateMergeInfo, which reads the intent extras to choose an icon, a headline and an HTML message
 * that masks the other account's nickname. The apply button is shown only when "can_apply_merge"
 * is true. Tapping it sends "user_id" to AccountService.applyAccountMerge and, on success, opens
 * ApplyMergeSuccessActivity with the same merge type and closes this screen.
 */
package cn.ixbetec.ui.accountsafe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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

import com.gyf.immersionbar.ImmersionBar;

/**
 * 第三方账号已被绑定时申请合并
 */
public class ApplyMergeActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.merge_icon)
    ImageView mergeIcon;
    @BindView(R.id.merge_type_info)
    TextView mergeTypeInfo;
    @BindView(R.id.merge_detail_info)
    TextView mergeDetailInfo;
    @BindView(R.id.apply_merge)
    TextView applyMerge;

    /**
     * Starts at 5 and is overwritten from the "merge_type" extra in updateMergeInfo; onViewClicked
     * later forwards it to the success screen, so it links the display step and the click step.
     */
    private int mergeType = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merge);
        // Binding has to come before setSupportActionBar and updateMergeInfo, because both read
        // the injected view fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();

        updateMergeInfo();
    }

    /**
     * Needs a non-null "nick_name" extra, since its length is read without a null check.
     */
    private void updateMergeInfo() {
        mergeType = getIntent().getIntExtra("merge_type", 5);
        String nickName = getIntent().getStringExtra("nick_name");
        boolean canApplyMerge = getIntent().getBooleanExtra("can_apply_merge", true);
        // Masking keeps the first and last characters, so "Alice" becomes "A****e". A
        // one-character name "B" becomes "B****", and an empty name keeps the bare "****".
        String marqueeName = "****";

        if (nickName.length() >= 2) {
            marqueeName = nickName.substring(0, 1) + "****" + nickName.substring(nickName.length() - 1);
        } else if (nickName.length() == 1) {
            marqueeName = nickName.substring(0, 1) + "****";
        }

        String canApplyTips = "";
        String unCanApplyTips = "";
        // Only codes 1, 2 and 5 are handled. Any other value leaves the icon and headline as the
        // layout set them and both tip strings empty, so the detail text is blank.
        switch (mergeType) {
            case 1:
                //微博登录
                mergeIcon.setImageResource(R.drawable.merge_sina_icon);
                mergeTypeInfo.setText("当前微博号已被绑定");
                // Html.fromHtml below renders this markup: the font tag colours the masked name
                // and br starts a new line.
                canApplyTips = "你的微博号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "如确认该账号为本人所有，可申请合并";

                unCanApplyTips = "当前微博号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "可解绑后再回来~";
                break;
            case 2:
                //QQ登录
                mergeIcon.setImageResource(R.drawable.merge_qq_icon);
                mergeTypeInfo.setText("当前QQ号已被绑定");
                canApplyTips = "你的QQ号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "如确认该账号为本人所有，可申请合并";

                unCanApplyTips = "当前QQ号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "可解绑后再回来~";
                break;
            case 5:
                //微信登录
                mergeIcon.setImageResource(R.drawable.merge_wx_icon);
                mergeTypeInfo.setText("当前微信号已被绑定");
                canApplyTips = "你的微信号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "如确认该账号为本人所有，可申请合并";

                unCanApplyTips = "当前微信号已被" + "<font color=#3B82F5>" + "“" + marqueeName + "”" + "</font>" + "绑定，"
                        + "<br>" + "可解绑后再回来~";
                break;
        }
        // A missing "can_apply_merge" extra counts as true, so the apply message is shown by
        // default.
        mergeDetailInfo.setText(canApplyMerge ? Html.fromHtml(canApplyTips) : Html.fromHtml(unCanApplyTips));
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        applyMerge.setVisibility(canApplyMerge ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.apply_merge)
    public void onViewClicked() {
        // An empty or missing "user_id" stops here with a message, and no request is sent.
        String user_id = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(user_id)) {
            showMessage2("信息不完整");
            return;
        }

        // The server's info text is shown whether or not the request succeeded; only a successful
        // response moves on to the success screen.
        addSubscription(AccountService.applyAccountMerge(user_id)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    showMessage2(response.info);
                    if (response.success()) {
                        ApplyMergeSuccessActivity.start(this, mergeType, "");
                        finish();
                    }
                }, throwable -> {
                    // Only ApiResponseException errors produce a toast; other errors show nothing.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtils.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }
}
