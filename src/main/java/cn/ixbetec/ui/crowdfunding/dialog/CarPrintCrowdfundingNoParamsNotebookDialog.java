/*
 * A cart print-property dialog that keeps the parent's behaviour except for hiding the content
 * section and returning a fixed limit of 999. Its factory method stores all construction data in
 * the fragment's arguments Bundle under fixed string keys rather than in constructor fields, so
 * Android keeps the values when it re-creates the fragment.
 */
package cn.ixbetec.ui.crowdfunding.dialog;

import android.os.Bundle;
import android.view.View;

import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

public class CarPrintCrowdfundingNoParamsNotebookDialog extends CartPrintPropertyDialog {

    public static CarPrintCrowdfundingNoParamsNotebookDialog newInstance(
            PrintCartItem item,
            PrintPropertyPriceObj printProperty,
            List<PrintParamResponse> paramResponse,
            String id,
            String type,
            int requestCode,
            int printCode,
            String bookCover,
            int original,
            String dataId,
            String podId,
            String podType) {

        // A no-argument constructor is used because Android re-creates fragments through it; state
        // travels only through the Bundle.
        CarPrintCrowdfundingNoParamsNotebookDialog fragment = new CarPrintCrowdfundingNoParamsNotebookDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", item);
        bundle.putSerializable("print_property", printProperty);
        // The List is cast to Serializable, so a list that does not implement Serializable throws
        // ClassCastException here. ArrayList passes and null passes.
        bundle.putSerializable("param_response", (Serializable) paramResponse);
        // Keys are case-sensitive and mix styles: "book_id" and "book_type" here, but "dataId",
        // "podId" and "podType" below.
        bundle.putString("book_id", id);
        bundle.putString("book_type", type);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        bundle.putString("podId", podId);
        bundle.putString("podType", podType);
        // Arguments are attached while the fragment is still new and unattached, which
        // setArguments requires.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getPrintLimit() {
        // Same fixed 999 as the other crowdfunding dialog, whatever the item.
        return 999;
    }

    @Override
    protected void onInitExtraViews(View view) {
        // Only the content section is hidden; the cover view is left untouched.
        llContent.setVisibility(View.GONE);
    }
}
