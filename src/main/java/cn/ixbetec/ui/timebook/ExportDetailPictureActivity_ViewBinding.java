/*
 * Binds ExportDetailPictureActivity's layout views into its fields and sends clicks on the save,
 * share and back views to its click method. unbind undoes all of this. The constructor finds each
 * view by id in source and fails if a required view is missing or has the wrong type. The three
 * clickable views are also kept in this object so that unbind can detach their listeners after the
 * target's fields are cleared. unbind works once; a second call throws because target has already
 * been set to null.
 */
package cn.ixbetec.ui.timebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ExportDetailPictureActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    private ExportDetailPictureActivity target;

    /**
     * Kept only so unbind can remove the listener set in the constructor, because the target's own
     * field is nulled first.
     */
    private View saveView;
    private View shareView;
    private View backView;

    public ExportDetailPictureActivity_ViewBinding(final ExportDetailPictureActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once as a plain View, so the same object
        // receives the listener and is cast into the typed field.
        View view;
        target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'click'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap calls target.click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'click'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'click'");
        target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExportDetailPictureActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshList = null;
        target.mTvSave = null;
        target.mTvShare = null;
        target.mBack = null;
        target.pb = null;

        // Listeners are removed so these views no longer reach the activity through the anonymous
        // listeners.
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
