/*
 * Shows a notebook book in preview. The book in the intent's "book_wrapper" extra goes to the
 * notebook view, and the screen closes with a toast when no book can be read.
 */
package cn.ixbetec.ui.book;

import android.os.Bundle;

import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;

public class PreviewNotebookActivity extends PreviewTimeBookActivity {


    @Override
    protected void initView() {
        view = new PreviewNotebookActivityView();
    }

    @Override
    protected void loadBookData() {

    }

    protected void showShareDialog() {
        ToastUtil.showToast("数据错误");
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extra makes wrapper null, so the next line throws. The catch only logs,
            // and if bookObj is still null the check below closes the screen.
            BookObjWrapper wrapper = (BookObjWrapper) getIntent().getSerializableExtra("book_wrapper");
            bookObj = wrapper.bookObj;
            ((PreviewNotebookActivityView) view).showBookData(wrapper.bookObj);
        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
        }
        if (null == bookObj) {
            showShareDialog();
        }
    }
}
