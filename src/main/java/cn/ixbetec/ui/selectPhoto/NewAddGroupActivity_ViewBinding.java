package cn.ixbetec.ui.selectPhoto;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithBottomCount;
import cn.ixbetec.ui.views.EditTextWithCount;

/**
 * Wires NewAddGroupActivity's views by id into its fields and routes taps on the OK view to
 * onViewClicked through a debouncing listener. unbind clears every reference and may run only
 * once.
 */
public class NewAddGroupActivity_ViewBinding implements Unbinder {
  private NewAddGroupActivity target;

  /**
   * Kept so unbind can remove the click listener, whose closure holds the activity.
   */
  private View okView;

  public NewAddGroupActivity_ViewBinding(final NewAddGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every bound view must exist.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'mEtSubTitle'", EditTextWithCount.class);
    target.mEtSubDes = Utils.findRequiredViewAsType(source, R.id.et_sub_des, "field 'mEtSubDes'", EditTextWithBottomCount.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewAddGroupActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOk = null;
    target.mToolbar = null;
    target.mEtSubTitle = null;
    target.mEtSubDes = null;
    target.mRvList = null;

    // Clearing the listener drops the reference it holds to the activity.
    okView.setOnClickListener(null);
    okView = null;
  }
}
