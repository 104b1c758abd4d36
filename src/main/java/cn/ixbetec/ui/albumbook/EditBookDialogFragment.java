/*
 * Shows a bottom sheet with four text options and routes taps on them to an EditView host that is
 * captured when the fragment attaches. Cancel only dismisses the sheet; design-book, add-content
 * and delete call the host's edit, confirmExit and resetView in that order, and they are ignored
 * when the host is not an EditView.
 */
package cn.ixbetec.ui.albumbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.support.bases.BaseBottomSheetFragment;

public class EditBookDialogFragment extends BaseBottomSheetFragment {


    @BindView(R.id.tv_design_book)
    TextView tvDesignBook;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Host as EditView; stays null when the attaching context does not implement the interface.
     */
    private EditView callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity that shows the sheet, AlbumBookPreviewActivity, is its EditView.
        if (context instanceof EditView) {
            callback = (EditView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_book_dialog, container, false);
        // The Unbinder is kept in the base-class field so the bindings made here can later be
        // cleared through it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick({R.id.tv_design_book, R.id.tv_add_content, R.id.tv_delete, R.id.tv_cancel})
    public void onViewClick(View v) {
        // Cancel is handled before the callback check, so the sheet can still be closed when no
        // EditView is attached.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // With no callback (a host that is not an EditView), the other three options do nothing
        // and the sheet stays open.
        if (null == callback) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_design_book:
                callback.edit();
                break;
            case R.id.tv_add_content:
                callback.confirmExit();
                break;
            case R.id.tv_delete:
                callback.resetView();
                break;
        }
    }
}
