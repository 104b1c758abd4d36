/*
 * Base for the WeChat-book screens. Each instance adds itself to the shared ActivityStack in
 * onCreate and removes itself in onDestroy, so any screen can close the whole group at once
 * through finishAllActivities. It also provides shared dialogs: the customer-service call sheet, a
 * one-button tip dialog and a single reused progress dialog.
 */
package cn.ixbetec.ui.wxbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.dialogs.PopBottomDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.wxbook.stack.ActivityStack;

public class BaseWxBookActivity extends BasePresenterAppCompatActivity {

  /**
   * Created on the first showProgressDialog call and reused afterwards; later calls only update
   * its message.
   */
  private TFProgressDialog progressDialog;

  public void register() {
    ActivityStack.getInstance().addActivity(this);
  }

  public void dismissProgressDialog() {
    if (progressDialog != null && !progressDialog.isHidden()) {
      progressDialog.dismiss();
    }
  }

  public void unregister() {
    ActivityStack.getInstance().removeActivity(this);
  }

  public void finishAllActivities() {
    ActivityStack.getInstance().finishAll();
  }

  public void showCallDialog() {
    String pre = "云记相册客服中心竭诚为您服务";
    String btStr = "拨打电话 0551-55501234";
    String btNo = "取消";
    PopBottomDialog dialog = PopBottomDialog.newInstance(pre, btStr, btNo);
    dialog.setOnDialogClickListener(new PopBottomDialog.OnDialogClickListener() {
      @Override
      public void onHeaderClick() {
      }

      @Override
      public void onConfirmClick() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:055155501234"));
        startActivity(intent);
      }

      @Override
      public void onCancelClick() {
      }
    });
    dialog.show(getSupportFragmentManager(), "dialog");
  }

  public void showTipDialog(String tip) {
    TFDialog tfDialog = TFDialog.newInstance();
    tfDialog.setMessage(tip);
    // Each call creates a new dialog whose only button dismisses it.
    tfDialog.setPositiveButton("我知道了", v -> tfDialog.dismiss());
    tfDialog.show(getSupportFragmentManager(), "");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration follows super.onCreate, so a subclass is already in the stack when the rest of
    // its own onCreate runs.
    register();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the activity on destroy keeps finishAll from reaching screens that have already
    // ended.
    unregister();
  }

  public void showProgressDialog(String msg) {
    if (progressDialog == null) {
      progressDialog = TFProgressDialog.newInstance(msg);
    } else {
      progressDialog.updateMessage(msg);
    }
    progressDialog.show(getSupportFragmentManager(), "progressDialog");
  }
}
