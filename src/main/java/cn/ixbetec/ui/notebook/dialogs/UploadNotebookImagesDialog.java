/*
 * Reuses the calendar image upload dialog for notebooks and changes only the title text after the
 * parent has inflated the view.
 */
package cn.ixbetec.ui.notebook.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.dialog.UploadImagesDialog;

/**
 * 上传周记图片dialog
 */

public class UploadNotebookImagesDialog extends UploadImagesDialog {

    /**
     * No arguments bundle is set, so the dialog gets all its state from the parent class.
     */
    public static UploadNotebookImagesDialog create(){
        return new UploadNotebookImagesDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final TextView tvTitle = ButterKnife.findById(view,R.id.tv_title);
        // The null check lets a layout without tv_title keep working, just without the notebook
        // title.
        if (tvTitle != null) {
            tvTitle.setText("12张插页图片可以批量上传哦~");
        }
        return view;
    }
}
