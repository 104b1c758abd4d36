/*
 * Looks up the time book screen's toolbar, five action text views, layout containers, book pod
 * view, state view, progress bar and seek bar in a source view, stores them on the activity, and
 * routes clicks on the five text views to its clickBtn method. The constructor does every lookup
 * and wires every listener at once. unbind reverses this and may be called only once; after it,
 * the activity no longer holds any of these views.
 */
package cn.ixbetec.ui.timebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class TFOTimeBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which is also how a second
     * unbind is detected.
     */
    private TFOTimeBookActivity target;

    /**
     * The clickable views are kept here as well as on the activity, so unbind can still remove
     * their listeners after it has cleared the activity's fields.
     */
    private View tvEditView;
    private View tvAddView;
    private View tvDeleteView;
    private View tvSequenceView;
    private View tvPrintView;

    public TFOTimeBookActivity_ViewBinding(final TFOTimeBookActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, so a layout change shows up at bind time rather than as a null later on.
        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'clickBtn'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        // All five text views share one clickBtn handler, which must tell them apart by the
        // clicked view. The debouncing listener drops a click that follows another too quickly, so
        // a double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBtn(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'clickBtn'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBtn(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'clickBtn'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBtn(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sequence, "field 'tvSequence' and method 'clickBtn'");
        target.tvSequence = Utils.castView(view, R.id.tv_sequence, "field 'tvSequence'", TextView.class);
        tvSequenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBtn(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'clickBtn'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBtn(clickedView);
            }
        });
        target.llHideAction = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'llHideAction'", LinearLayout.class);
        target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
        target.tfsStateView = Utils.findRequiredViewAsType(source, R.id.tfs_stateView, "field 'tfsStateView'", TFStateView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.pbLarge = Utils.findRequiredViewAsType(source, R.id.pbLarge, "field 'pbLarge'", ProgressBar.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        TFOTimeBookActivity target = this.target;
        // A second call fails at once instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases the view tree so it can be collected once the
        // screen is gone.
        target.tbToolbar = null;
        target.tvEdit = null;
        target.tvAdd = null;
        target.tvDelete = null;
        target.tvSequence = null;
        target.tvPrint = null;
        target.llHideAction = null;
        target.bookPodView = null;
        target.tfsStateView = null;
        target.rlRoot = null;
        target.pbLarge = null;
        target.seekBar = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener. The fields of this class are used because the activity's copies were
        // set to null above.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvSequenceView.setOnClickListener(null);
        tvSequenceView = null;
        tvPrintView.setOnClickListener(null);
        tvPrintView = null;
    }
}
