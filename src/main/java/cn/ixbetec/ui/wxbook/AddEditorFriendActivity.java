/*
 * Screen that loads an editor's WeChat ID, nickname and avatar from the API. It lets the user copy
 * that ID and jump into the WeChat app, or call the service line. The creatOrUpdate extra set by
 * start chooses between the new-book and update-book wording of the title and tip. loadEditorInfo
 * moves the state view from loading to content or to the error page, and it is also the retry
 * action. The ID it loads is kept in wxId for the copy button. Back and the toolbar home button
 * both close every screen in the shared activity stack.
 */
package cn.ixbetec.ui.wxbook;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.WeChatQueryWxDutyInfoResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

public class AddEditorFriendActivity extends BaseWxBookActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_tip_add_friend)
  TextView mTvTipAddFriend;
  @BindView(R.id.iv_wx_editor_head_portrait)
  ImageView mIvWxEditorHeadPortrait;
  @BindView(R.id.tv_wx_editor_name)
  TextView mTvWxEditorName;
  @BindView(R.id.tv_wx_editor_num)
  TextView mTvWxEditorNum;
  @BindView(R.id.bt_copy_editor_num)
  Button mBtCopyEditorNum;
  @BindView(R.id.tv_call_me)
  TextView mTvCallMe;
  @BindView(R.id.stateView)
  TFStateView mStateView;
  /**
   * Empty until a load succeeds, so copying before that puts an empty string on the clipboard.
   */
  private String wxId = "";

  /**
   * creatOrUpdate is 0 for a new book and 1 for an update; any other value leaves the layout's own
   * title and tip text.
   */
  public static void start(Context context, int creatOrUpdate) {
    Intent starter = new Intent(context, AddEditorFriendActivity.class);
    starter.putExtra("creatOrUpdate", creatOrUpdate);
    context.startActivity(starter);
  }

  @Override
  public void onBackPressed() {
    // Finishes every book-flow screen registered through BaseWxBookActivity, not just this one.
    finishAllActivities();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_editor_friend);
    ButterKnife.bind(this);
    // Defaults to 0, so a launch without the extra shows the new-book wording.
    int creatOrUpdate = getIntent().getIntExtra("creatOrUpdate", 0);
    if (creatOrUpdate == 0) {
      mTvTipAddFriend.setText(Html.fromHtml("回复\"<font color='#f76d02'>做书</font>\"为您免费排版"));
      mTvTitle.setText("新做一本微信书");
    } else if (creatOrUpdate == 1) {
      mTvTipAddFriend.setText(Html.fromHtml("回复\"<font color='#f76d02'>更新</font>\"为您免费排版"));
      mTvTitle.setText("更新一本微信书");
    }
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mStateView.setVisibility(View.VISIBLE);
    // Retry runs the same load again, which puts the state view back into loading.
    mStateView.setOnRetryListener(() -> loadEditorInfo());
    loadEditorInfo();
  }

  private void loadEditorInfo() {
    mStateView.showLoading();
    addSubscription(apiService.getWxDutyInfo().compose(RxUtils.io()).subscribe(resp -> {
      WeChatQueryWxDutyInfoResponse.DataBean data = resp.getData();
      mTvWxEditorName.setText(data.getNickname());
      mTvWxEditorNum.setText("微信号: " + data.getWxid());
      // The image request is made with the application context, and the default holder image is
      // shown both while loading and when the load fails.
      DrawableRequestBuilder builder =
          Glide.with(IxbeTecApp.getInstance().getApplicationContext()).load(
              data.getWxAvatar());
      builder.placeholder(R.drawable.bg_default_holder_img);
      builder.error(R.drawable.bg_default_holder_img);
      builder.into(mIvWxEditorHeadPortrait);
      // Stored only after the data arrives, so the copy button always copies the last ID that
      // loaded.
      wxId = data.getWxid();
      mStateView.showContent();
    }, e -> {
      // Only API errors get a short message, but every error is logged and shown on the state
      // view, where retry reloads.
      if (e instanceof ApiResponseException) {
        showMessage2(e.getMessage());
      }
      Log.e(tag, "initData: ", e);
      mStateView.showException(e);
    }));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home goes through onBackPressed, so both ways out close the whole stack.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({
      R.id.bt_copy_editor_num, R.id.tv_call_me
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_copy_editor_num:
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The label is fixed text; only wxId is the copied content.
        ClipData clipData = ClipData.newPlainText("newPlainTextLabel", wxId);
        manager.setPrimaryClip(clipData);
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("微信号已复制")
            .setNegativeButton("留在云记相册", v -> tfDialog.dismiss())
            .setPositiveButton("打开微信", v -> {
              tfDialog.dismiss();
              // Looks up WeChat's launch intent by its package name; null means the app is not
              // installed, and then the user only gets a message.
              Intent launchIntentForPackage =
                  getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
              if (launchIntentForPackage == null) {
                showMessage2("您还没有安装微信");
                return;
              }
              // The return screen is started with the value 5 before WeChat is launched, so both
              // are started in that order.
              FromWeChatReturnActivity.start(this, 5);
              startActivity(launchIntentForPackage);
            })
            .show(getSupportFragmentManager(), "dialog");
        break;
      case R.id.tv_call_me:
        showCallDialog();
        break;
    }
  }
}
