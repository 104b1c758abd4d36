/*
 * Finds the split screen's toolbar, pod view and seek bar in a source view and stores them on the
 * activity. Each lookup throws if the id is missing or the view has a different type.
 */
package cn.ixbetec.ui.timebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;

public class TFOTimeBookSplitActivity_ViewBinding implements Unbinder {
    private TFOTimeBookSplitActivity target;

    public TFOTimeBookSplitActivity_ViewBinding(TFOTimeBookSplitActivity target, View source) {
        this.target = target;

        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
        target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        TFOTimeBookSplitActivity target = this.target;
        // Unbind may run only once. After it, the activity holds none of the three views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToolbar = null;
        target.bookPodView = null;
        target.seekBar = null;
    }
}
