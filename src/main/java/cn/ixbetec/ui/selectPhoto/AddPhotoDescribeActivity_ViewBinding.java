/*
 * Connects AddPhotoDescribeActivity to its layout. It fills the confirm text view, the toolbar and
 * the description field, and sends clicks on the confirm view to onViewClicked. The clicked view
 * is kept in viewSource so unbind can remove the listener later.
 */
package cn.ixbetec.ui.selectPhoto;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithBottomCount;

public class AddPhotoDescribeActivity_ViewBinding implements Unbinder {
    private AddPhotoDescribeActivity target;

    private View viewSource;

    public AddPhotoDescribeActivity_ViewBinding(AddPhotoDescribeActivity target, View source) {
        this.target = target;

        View view;
        // This one view serves both as a field and as a click source, so it is found untyped first
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        viewSource = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'mEtDes'", EditTextWithBottomCount.class);
    }

    @Override
    public void unbind() {
        AddPhotoDescribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOk = null;
        target.mToolbar = null;
        target.mEtDes = null;

        // Removing the listener drops the activity reference the anonymous listener captured, so
        // the view no longer holds on to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
