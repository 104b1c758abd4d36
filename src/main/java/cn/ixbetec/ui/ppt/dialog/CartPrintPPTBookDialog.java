package cn.ixbetec.ui.ppt.dialog;

import android.os.Bundle;

import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 宝宝成长书(PPT book) print properties: the book print dialog for one pod of a PPT book, with no
 * cart item or print property to start from.
 */
public class CartPrintPPTBookDialog extends CartPrintPropertyDialog {

    public static CartPrintPPTBookDialog newInstance(List<PrintParamResponse> responses, String bookId, String bookType,
                                                     int requestCode, int printCode, String bookCover, String bookTitle,
                                                     String totalPage, String templateId, boolean inList, int original,
                                                     String podId, String podType) {
        CartPrintPPTBookDialog dialog = new CartPrintPPTBookDialog();
        Bundle args = new Bundle();
        args.putSerializable("cart_item", null);
        args.putSerializable("print_property", null);
        args.putSerializable("param_response", (Serializable) responses);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putInt("request_code", requestCode);
        args.putInt("print_code", printCode);
        args.putString("book_cover", bookCover);
        args.putString("book_title", bookTitle);
        args.putString("totalPage", totalPage);
        args.putString("templateId", templateId);
        args.putInt("original", original);
        args.putString("dataId", "");
        args.putBoolean("inList", inList);
        args.putString("podId", podId);
        args.putString("podType", podType);
        dialog.setArguments(args);
        return dialog;
    }
}
