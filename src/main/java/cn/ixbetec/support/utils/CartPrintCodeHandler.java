/*
 * The check runs as two requests in sequence, and one progress dialog stays on screen across both
 * of them. fetchPrintCode shows the dialog and asks for the print status. handlePrintCode either
 * closes the dialog after showing a message, or leaves it open while showPrintDialog loads the
 * parameters. Each path, including network errors, closes the dialog exactly once, so
 * fetchPrintCode must run first because it is the only place the dialog is created.
 */
package cn.ixbetec.support.utils;

import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

/**
 * Asks whether a book may be printed (albumBook/printStatus). Codes 8800 and 8801 load the print
 * parameters (cartM/queryParamList) and open the print-property dialog with that code; 8802 to
 * 8804 show why the book cannot be printed; any other answer shows the server's text.
 */
public class CartPrintCodeHandler {
    private final BasePresenterAppCompatActivity activity;
    private final BookObj book;
    /**
     * Passed through unchanged to the print-property dialog.
     */
    private final int requestCode;
    /**
     * Passed through unchanged to the print-property dialog as its in-list flag.
     */
    private final boolean inList;
    /**
     * Assigned in fetchPrintCode and dismissed by whichever callback ends the flow.
     */
    private TFProgressDialog progressDialog;

    public CartPrintCodeHandler(BasePresenterAppCompatActivity activity, BookObj book, int requestCode, boolean inList) {
        this.activity = activity;
        this.book = book;
        this.requestCode = requestCode;
        this.inList = inList;
    }

    public void fetchPrintCode() {
        progressDialog = TFProgressDialog.newInstance(activity.getString(R.string.loading));
        progressDialog.show(activity.getSupportFragmentManager(), "dialog");
        // The book type goes to this request as a string but to getParamListByBook as the value
        // getBookType returns.
        activity.addSubscription(activity.apiService.getPrintStatusByType(book.getBookId(), String.valueOf(book.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        handlePrintCode(response);
                    } else {
                        // A response that did not succeed shows the server's own info text.
                        progressDialog.dismiss();
                        showToast(response.info);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    // Any network or parsing error shows the same fixed message, with no detail
                    // from the failure.
                    showToast("服务器返回失败");
                }));
    }

    private void handlePrintCode(LessResponse response) {
        switch (response.getPrintCode()) {
            case 8800:
            case 8801:
                showPrintDialog(response.getPrintCode());
                // return rather than break, so the dismiss below is skipped and the dialog stays
                // up during the parameter request.
                return;
            case 8802:
                // Fills the limit text with the product name and the page count the server
                // returned.
                showToast(String.format(activity.getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(response.getPageCount())));
                break;
            case 8803:
                showToast(String.format(activity.getString(R.string.cart_print_code_limit_more), String.valueOf(response.getPageCount())));
                break;
            case 8804:
                showToast(activity.getString(R.string.cart_print_code_limit_had_delete));
                break;
            default:
                showToast(response.info);
                break;
        }
        // Reached by every code except 8800 and 8801.
        progressDialog.dismiss();
    }

    private void showPrintDialog(int printCode) {
        activity.addSubscription(activity.apiService.getParamListByBook(book.getBookId(), book.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // Dismissed first, so the progress dialog is gone before the property dialog
                    // or a message appears.
                    progressDialog.dismiss();
                    if (response.success()) {
                        // printCode tells the dialog whether 8800 or 8801 was returned;
                        // requestCode and inList come from the constructor unchanged.
                        CartPrintPropertyDialog.newInstance(null, null, response.getDataList(), book.getBookId(),
                                String.valueOf(book.getBookType()), requestCode, printCode, book.getCoverImage(),
                                book.getTitle(), String.valueOf(book.getTotalPage()), String.valueOf(book.getTemplateId()),
                                0, "", inList, UserPrefs.getUsername())
                                .show(activity.getSupportFragmentManager(), "print");
                    } else {
                        showToast(response.info);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    showToast("服务器返回失败");
                }));
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
