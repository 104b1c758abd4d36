/*
 * Connects EditGroupActivity's @BindView fields and its onViewClicked handler to views in the
 * layout. The constructor looks up each view by id in source, casts it to the field's type and
 * writes it into the activity's package-private fields. The three clickable views also get a
 * debounced listener that forwards to onViewClicked. unbind clears those fields and detaches the
 * listeners, and it can succeed only once.
 */
package cn.ixbetec.ui.selectPhoto;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithBottomCount;
import cn.ixbetec.ui.views.EditTextWithCount;

public class EditGroupActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private EditGroupActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View tvDeleteView;
    private View btRemoveGroupView;
    private View btEditOkView;

    public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed form throw if the id is absent, naming the field in the
        // message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
        // A single lookup serves both the field and the click handler for this view.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        tvDeleteView = view;
        // The debounced listener forwards to the activity's @OnClick method, which switches on the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.bt_remove_group, "field 'mBtRemoveGroup' and method 'onViewClicked'");
        target.mBtRemoveGroup = Utils.castView(view, R.id.bt_remove_group, "field 'mBtRemoveGroup'", Button.class);
        btRemoveGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_edit_ok, "field 'mBtEditOk' and method 'onViewClicked'");
        target.mBtEditOk = Utils.castView(view, R.id.bt_edit_ok, "field 'mBtEditOk'", Button.class);
        btEditOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlBottomBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_group, "field 'mLlBottomBtnGroup'", LinearLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'mEtTitle'", EditTextWithCount.class);
        target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_sub_des, "field 'mEtDes'", EditTextWithBottomCount.class);
    }

    @Override
    public void unbind() {
        EditGroupActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvOk = null;
        target.mTvDelete = null;
        target.mToolbar = null;
        target.mBtRemoveGroup = null;
        target.mBtEditOk = null;
        target.mLlBottomBtnGroup = null;
        target.mRvList = null;
        target.mEtTitle = null;
        target.mEtDes = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // forwarding listeners.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        btRemoveGroupView.setOnClickListener(null);
        btRemoveGroupView = null;
        btEditOkView.setOnClickListener(null);
        btEditOkView = null;
    }
}
