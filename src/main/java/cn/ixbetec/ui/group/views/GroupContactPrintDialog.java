/*
 * Print-property dialog subclass whose factory packs the cart item, price, parameter list, book
 * details and codes into the fragment arguments, so they survive fragment re-creation. onCreate
 * reads the book id, data id and cart item back into fields inherited from
 * CartPrintPropertyDialog, and initViews hides llContent once the parent has built its views.
 */
package cn.ixbetec.ui.group.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

public class GroupContactPrintDialog extends CartPrintPropertyDialog {
    public static GroupContactPrintDialog newInstance(PrintCartItem obj, PrintPropertyPriceObj price, List<PrintParamResponse> paraList, String bookId, String bookType, int flag, int actionType, String bookCover, String bookTitle, String totalPage, String templateId, int original, String dataId) {
        GroupContactPrintDialog dialog = new GroupContactPrintDialog();
        Bundle b = new Bundle();
        b.putSerializable("cart_item", obj);
        b.putSerializable("print_property", price);
        // The list is cast to Serializable, so callers must pass a serializable list
        // implementation such as ArrayList, or the cast throws ClassCastException.
        b.putSerializable("param_response", (Serializable) paraList);
        b.putString("book_id", bookId);
        b.putString("book_type", bookType);
        b.putInt("request_code", flag);
        b.putInt("print_code", actionType);
        b.putString("book_cover", bookCover);
        b.putString("book_title", bookTitle);
        b.putString("totalPage", totalPage);
        b.putString("templateId", templateId);
        b.putInt("original", original);
        b.putString("dataId", dataId);
        dialog.setArguments(b);
        return dialog;
    }

    /**
     * Replaces the request code given to newInstance; the order event carries it back.
     */
    public void setRequestCode(int requestCode) {
        // Writes into the same arguments bundle that newInstance created, so any later read of
        // request_code sees the new value; getArguments must be non-null, which holds for
        // instances made by newInstance.
        getArguments().putInt("request_code", requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The argument reads run after super.onCreate, and the fields they set are inherited
        // rather than declared here.
        super.onCreate(savedInstanceState);
        bookId = getArguments().getString("book_id");
        dataId = getArguments().getString("dataId");
        cartItem = (PrintCartItem) getArguments().getSerializable("cart_item");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Hidden after super.initViews, so the parent's setup runs first and this visibility is
        // the one that sticks.
        llContent.setVisibility(View.GONE);
    }
}
