package cn.ixbetec.core.contract.views;

import android.view.View;

/**
 * What a book preview screen offers the view that draws it: reload (print) the book, pass on a
 * click of one of its buttons, and pass on a click inside one of its dialogs.
 */
public interface BookViewCallback {

    void reloadView();

    void clickBtn(View view);

    void doDialogItemClick(View view);
}
