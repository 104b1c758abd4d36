/*
 * Configures the calendar variant of the cart print-property dialog on top of
 * CartPrintPropertyDialog. Two newInstance factories pack the cart item, price object, parameter
 * list and book details into the argument Bundle under fixed keys; the longer one also adds podId
 * and podType. The view hooks hide iv_calendar_top and the content block, clear the cover frame's
 * background, choose the cover proportions from the book type text and show the new calendar top
 * image. getPrintLimit returns a fixed 999 for this variant.
 */
package cn.ixbetec.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 日子日历属性
 */

public class CartPrintCalendarPropertyDialog extends CartPrintPropertyDialog {
    /**
     * printParamResponseList is cast to Serializable for the Bundle. The list passed in must
     * therefore be a Serializable implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static CartPrintCalendarPropertyDialog newInstance(PrintCartItem printcardItem, PrintPropertyPriceObj propertyResponse, List<PrintParamResponse> printParamResponseList, String bookId, String bookType, int requestCode, int printCode, String bookCover, int original, String dataId, boolean inList) {
        CartPrintCalendarPropertyDialog fragment = new CartPrintCalendarPropertyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", printcardItem);
        bundle.putSerializable("print_property", propertyResponse);
        bundle.putSerializable("param_response", (Serializable) printParamResponseList);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        bundle.putBoolean("inList", inList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the iv_calendar_top view found under the given root and makes the cover frame
     * transparent.
     */
    @Override
    protected void onInitExtraViews(View view) {
        ButterKnife.findById(view, R.id.iv_calendar_top).setVisibility(View.GONE);
        mFlCover.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Adjusts inherited views before calling super.onCreateView, so llContent, mIvBookCover and
     * ivCalendarTopNew must already be set when this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llContent.setVisibility(View.GONE);
        // bookTypeText is compared as text against the numbers turned into strings. A null or
        // unlisted type matches no branch and leaves the cover proportions unchanged. For example,
        // "234" misses 232, 103 and 235, then matches in the second test and gets 425 and 581.
        if(String.valueOf(232).equals(bookTypeText) || String.valueOf(103).equals(bookTypeText) || String.valueOf(235).equals(bookTypeText)) {
            mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 651, 467);
        } else if(String.valueOf(227).equals(bookTypeText) || String.valueOf(234).equals(bookTypeText)) {
            mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 425, 581);
        }
        ivCalendarTopNew.setVisibility(View.VISIBLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fills the same keys as the shorter factory plus podId and podType. With the shorter factory,
     * those two keys are absent from the arguments.
     */
    public static CartPrintCalendarPropertyDialog newInstance(PrintCartItem printcardItem, PrintPropertyPriceObj propertyResponse, List<PrintParamResponse> printParamResponseList, String bookId, String bookType, int requestCode, int printCode, String bookCover, int original, String dataId, boolean inList, String podId, String podType) {
        CartPrintCalendarPropertyDialog fragment = new CartPrintCalendarPropertyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", printcardItem);
        bundle.putSerializable("print_property", propertyResponse);
        bundle.putSerializable("param_response", (Serializable) printParamResponseList);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        bundle.putBoolean("inList", inList);
        bundle.putString("podId",podId);
        bundle.putString("podType", podType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Overrides the parent's limit with a constant that does not depend on the book type.
     */
    @Override
    protected int getPrintLimit() {
        return 999;
    }
}
