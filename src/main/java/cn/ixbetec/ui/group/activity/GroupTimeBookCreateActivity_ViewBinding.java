/*
 * Butter Knife view binding for the time book creation screen. The constructor looks up each view
 * by id in source and assigns it to the matching field of target; findRequiredViewAsType throws if
 * a view is missing or of the wrong type, naming the field in its message. unbind sets every bound
 * field to null and forgets the target, so a second call throws IllegalStateException. After
 * unbind the activity's view fields are null, which is why its asynchronous callbacks check them
 * before use.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class GroupTimeBookCreateActivity_ViewBinding implements Unbinder {
    private GroupTimeBookCreateActivity target;

    public GroupTimeBookCreateActivity_ViewBinding(GroupTimeBookCreateActivity target, View source) {
        this.target = target;

        target.tvContentType = Utils.findRequiredViewAsType(source, R.id.tv_content_type, "field 'tvContentType'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'rvTimes'", RecyclerView.class);
        target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", SwitchCompat.class);
        target.tvSelectTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_select_time_count, "field 'tvSelectTimeCount'", TextView.class);
        target.tfStateView = Utils.findRequiredViewAsType(source, R.id.tf_stateView, "field 'tfStateView'", TFStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupTimeBookCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContentType = null;
        target.toolbar = null;
        target.rvTimes = null;
        target.cbRight = null;
        target.tvSelectTimeCount = null;
        target.tfStateView = null;
        target.tvEmpty = null;
    }
}
