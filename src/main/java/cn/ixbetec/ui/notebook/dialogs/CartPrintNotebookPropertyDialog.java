/*
 * Shows the print-parameter dialog for notebook books by reusing the cart print property dialog.
 * Each factory method fills the argument bundle with the print parameter list, book id and type,
 * request code, print code and cover. Cart item and print property are left null, original is 0
 * and dataId is empty. When the view is created, the color and paper rows and their dividers are
 * hidden, and the cart limit for one book is fixed at 999.
 */
package cn.ixbetec.ui.notebook.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 周记印刷参数
 */

public class CartPrintNotebookPropertyDialog extends CartPrintPropertyDialog {

    /**
     * The list is cast to Serializable, so a list class that does not implement it throws
     * ClassCastException here rather than later.
     */
    public static CartPrintNotebookPropertyDialog newInstance(List<PrintParamResponse> mResponses, String bookId, String bookType, int requestCode, int callType, String bookCover, boolean needDoubleTime) {

        CartPrintNotebookPropertyDialog dialog = new CartPrintNotebookPropertyDialog();
        Bundle args = new Bundle();
        // Storing null still creates the key in the bundle, so a read returns null instead of
        // finding the key missing.
        args.putSerializable("cart_item", null);
        args.putSerializable("print_property", null);
        args.putSerializable("param_response", (Serializable) mResponses);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putInt("request_code", requestCode);
        args.putInt("print_code", callType);
        args.putString("book_cover", bookCover);
        args.putInt("original", 0);
        args.putString("dataId", "");
        // The needDoubleTime flag goes under the "inList" key, the same key the other overload
        // fills from its inList parameter.
        args.putBoolean("inList", needDoubleTime);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Notebook printing offers no color or paper choice, so both rows and their dividers are
        // hidden.
        llPrintColor.setVisibility(View.GONE);
        llPrintPaper.setVisibility(View.GONE);
        dividerColor.setVisibility(View.GONE);
        dividerPaper.setVisibility(View.GONE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 获取一本书可以添加到购物车的数量
     */
    @Override
    protected int getPrintLimit() {
        // The parent uses this as the most copies of one book that can be added to the cart.
        return 999;
    }

    /**
     * Same bundle as the other overload, plus podId and podType, which that overload never sets.
     */
    public static CartPrintNotebookPropertyDialog newInstance(List<PrintParamResponse> mResponses, String bookId, String bookType, int requestCode, int callType, String bookCover, boolean inList, String podId, String podType) {

        CartPrintNotebookPropertyDialog dialog = new CartPrintNotebookPropertyDialog();
        Bundle args = new Bundle();
        args.putSerializable("cart_item", null);
        args.putSerializable("print_property", null);
        args.putSerializable("param_response", (Serializable) mResponses);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putInt("request_code", requestCode);
        args.putInt("print_code", callType);
        args.putString("book_cover", bookCover);
        args.putInt("original", 0);
        args.putString("dataId", "");
        args.putBoolean("inList", inList);
        args.putString("podId", podId);
        args.putString("podType", podType);

        dialog.setArguments(args);
        return dialog;
    }
}
