/*
 * ButterKnife binding for CreateTimeBookActivityView, created by ButterKnife.bind in inflateView:
 * the constructor finds each of the five @BindView widgets in the inflated root by id and assigns
 * it to the target's field, and unbind clears them again.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateTimeBookActivityView_ViewBinding implements Unbinder {
    private CreateTimeBookActivityView target;

    public CreateTimeBookActivityView_ViewBinding(CreateTimeBookActivityView createTimeBookActivityView, View view) {
        this.target = createTimeBookActivityView;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view is of another type.
        createTimeBookActivityView.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        createTimeBookActivityView.etBookName = Utils.findRequiredViewAsType(view, R.id.et_book_name, "field 'etBookName'", EditText.class);
        createTimeBookActivityView.btnRights = Utils.findRequiredViewAsType(view, R.id.btn_rights, "field 'btnRights'", ImageView.class);
        createTimeBookActivityView.rvTags = Utils.findRequiredViewAsType(view, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        createTimeBookActivityView.btnFinish = Utils.findRequiredViewAsType(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CreateTimeBookActivityView createTimeBookActivityView = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (createTimeBookActivityView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            createTimeBookActivityView.toolbar = null;
            createTimeBookActivityView.etBookName = null;
            createTimeBookActivityView.btnRights = null;
            createTimeBookActivityView.rvTags = null;
            createTimeBookActivityView.btnFinish = null;
        }
    }
}
