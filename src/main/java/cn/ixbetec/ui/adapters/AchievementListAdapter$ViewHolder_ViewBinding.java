/*
 * Connects the six views of an AchievementListAdapter row holder from the row view, including its
 * item_view container and the line_view_last divider. On unbind it nulls all of them and the
 * stored target, and a second unbind throws instead of clearing again.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AchievementListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AchievementListAdapter.ViewHolder target;

    public AchievementListAdapter$ViewHolder_ViewBinding(AchievementListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvPromotionRule = Utils.findRequiredViewAsType(source, R.id.tv_promotion_rule, "field 'tvPromotionRule'", TextView.class);
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
        target.tvLevelRight = Utils.findRequiredViewAsType(source, R.id.tv_level_right, "field 'tvLevelRight'", TextView.class);
        target.lastLine = Utils.findRequiredView(source, R.id.line_view_last, "field 'lastLine'");
        // target.itemView is the holder's own field, which hides RecyclerView.ViewHolder's
        // itemView. It therefore holds the item_view view found here, not the row root passed to
        // the holder's constructor.
        target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    }

    @Override
    public void unbind() {
        AchievementListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLevel = null;
        target.tvPromotionRule = null;
        target.tvLevelName = null;
        target.tvLevelRight = null;
        target.lastLine = null;
        target.itemView = null;
    }
}
