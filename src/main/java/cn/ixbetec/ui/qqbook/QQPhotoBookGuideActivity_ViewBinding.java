/*
 * ButterKnife.bind constructs this class for QQPhotoBookGuideActivity. It fills the activity's six
 * @BindView fields from the inflated layout and clears them on unbind.
 */
package cn.ixbetec.ui.qqbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class QQPhotoBookGuideActivity_ViewBinding implements Unbinder {
  private QQPhotoBookGuideActivity target;

  public QQPhotoBookGuideActivity_ViewBinding(QQPhotoBookGuideActivity target, View source) {
    // The target is stored so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup needs the id to exist with the stated view type, otherwise ButterKnife throws
    // with the field's name. The FrameLayout bound here is the container that replaceFragment
    // targets.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mLlHideAction = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'mLlHideAction'", LinearLayout.class);
    target.mApplyGrounding = Utils.findRequiredViewAsType(source, R.id.tv_apply_ground, "field 'mApplyGrounding'", TextView.class);
    target.mFlContentRoot = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContentRoot'", FrameLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookGuideActivity target = this.target;
    // unbind can run only once. After the first call, target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views, including the
    // state view and the fragment container.
    target.mStateView = null;
    target.mToolBar = null;
    target.mLlHideAction = null;
    target.mApplyGrounding = null;
    target.mFlContentRoot = null;
    target.mRlRoot = null;
  }
}
