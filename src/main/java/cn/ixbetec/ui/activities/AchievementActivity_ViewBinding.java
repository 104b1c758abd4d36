/*
 * Assigns the achievement screen's RecyclerView and state view fields from the root view, failing
 * at bind time if either id is missing or has another type, and clears both fields on unbind.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    target.rvAchievement = Utils.findRequiredViewAsType(source, R.id.rv_achievement, "field 'rvAchievement'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAchievement = null;
    target.stateView = null;
  }
}
