/*
 * Binds the level text and the connecting line of an AchievementLevelAdapter row holder from its
 * item view. On unbind it nulls both fields and the target, and it throws if unbind is called
 * again.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AchievementLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AchievementLevelAdapter.ViewHolder target;

    public AchievementLevelAdapter$ViewHolder_ViewBinding(AchievementLevelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // The line is looked up as a plain View, so no class check is made for it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        AchievementLevelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLevel = null;
        target.viewLine = null;
    }
}
