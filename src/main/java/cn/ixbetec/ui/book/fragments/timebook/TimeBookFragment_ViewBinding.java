/*
 * Assigns the tab strip, the pager and the state view to TimeBookFragment by id from source, and
 * each lookup fails if the view is missing or of another type. unbind clears these fields and the
 * target reference, and a second unbind throws.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.DecoratorViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TimeBookFragment_ViewBinding implements Unbinder {

    private TimeBookFragment target;

    public TimeBookFragment_ViewBinding(TimeBookFragment target, View source) {
        this.target = target;
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", DecoratorViewPager.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", TFStateView.class);
    }

    @Override
    public void unbind() {
        TimeBookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mStateView = null;
    }
}
