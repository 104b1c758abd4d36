/*
 * Connects ChangeCalendarImageActivity's view fields and close click to the inflated layout, and
 * clears them again in unbind.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ChangeCalendarImageActivity_ViewBinding implements Unbinder {
    private ChangeCalendarImageActivity target;

    private View closeView;

    public ChangeCalendarImageActivity_ViewBinding(final ChangeCalendarImageActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendar_image, "field 'calendarImage'", ImageView.class
        );
        target.calendarImageRecycler = Utils.findRequiredViewAsType(source, R.id.calendar_image_recycler, "field 'calendarImageRecycler'", RecyclerView.class);
        // The close view is kept so that unbind can remove its listener; DebouncingOnClickListener
        // ignores rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeCalendarImageActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.calendarImage = null;
        target.calendarImageRecycler = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
