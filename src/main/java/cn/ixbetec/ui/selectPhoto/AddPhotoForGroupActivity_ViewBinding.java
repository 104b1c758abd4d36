/*
 * Fills AddPhotoForGroupActivity's toolbar, list and confirm button, and sends debounced clicks on
 * the button to onViewClicked. The button view is stored in viewSource so unbind can detach its
 * listener after clearing the fields.
 */
package cn.ixbetec.ui.selectPhoto;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AddPhotoForGroupActivity_ViewBinding implements Unbinder {
    private AddPhotoForGroupActivity target;

    private View viewSource;

    public AddPhotoForGroupActivity_ViewBinding(AddPhotoForGroupActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // Found untyped first because this view is both a field and a click source. The cast that
        // follows checks that it really is a Button.
        view = Utils.findRequiredView(source, R.id.bt_selected_photo_ok, "field 'mBtSelectedPhotoOk' and method 'onViewClicked'");
        target.mBtSelectedPhotoOk = Utils.castView(view, R.id.bt_selected_photo_ok, "field 'mBtSelectedPhotoOk'", Button.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddPhotoForGroupActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvList = null;
        target.mBtSelectedPhotoOk = null;

        // Detaching the listener releases the activity reference that the anonymous listener
        // captured.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
