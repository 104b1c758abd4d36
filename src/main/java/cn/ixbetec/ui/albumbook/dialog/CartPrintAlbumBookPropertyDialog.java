/*
 * Configures the cart print-property dialog for album books. Before the parent builds its view, it
 * shows the size and pack rows with their dividers and preselects the first size and pack option.
 * The print limit is raised to 99, and newInstance packs every input into the fragment's argument
 * Bundle.
 */
package cn.ixbetec.ui.albumbook.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import java.io.Serializable;
import java.util.List;

public class CartPrintAlbumBookPropertyDialog extends CartPrintPropertyDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llPrintSize.setVisibility(View.VISIBLE);
        llPrintPack.setVisibility(View.VISIBLE);
        dividerSize.setVisibility(View.VISIBLE);
        dividerPack.setVisibility(View.VISIBLE);
        // Only index 0 is set, and other entries keep whatever selection state they already carry.
        // Null or empty lists are skipped.
        if (sizeParams != null && sizeParams.size() > 0) {
            sizeParams.get(0).setIsSelect(true);
        }
        if (packParams != null && packParams.size() > 0) {
            packParams.get(0).setIsSelect(true);
        }
        // These changes run before super.onCreateView, which then sees the updated visibility and
        // selection state.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getPrintLimit() {
        return 99;
    }

    public static CartPrintAlbumBookPropertyDialog newInstance(List<PrintParamResponse> response,
                                                               String bookId, String bookType, int requestCode, int themeId, String cover, String title, String totalPage, String templateId, boolean isOriginal, int position, String dataId, String dealTime, boolean isSoftBind) {
        CartPrintAlbumBookPropertyDialog dialog = new CartPrintAlbumBookPropertyDialog();

        Bundle args = new Bundle();
        // The cart item and print property are stored as null. "original" and "dataId" get fixed
        // values, 0 and an empty string.
        args.putSerializable("cart_item", null);
        args.putSerializable("print_property", null);
        args.putSerializable("param_response", (Serializable) response);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putInt("request_code", requestCode);
        args.putInt("print_code", themeId);
        args.putString("book_cover", cover);
        args.putString("book_title", title);
        args.putString("totalPage", totalPage);
        args.putString("templateId", templateId);
        args.putInt("original", 0);
        args.putString("dataId","");
        // Several keys differ from the parameter names: isOriginal goes to "inList", position to
        // "themeId", dataId to "podId", dealTime to "podType", and themeId to "print_code".
        args.putBoolean("inList", isOriginal);
        args.putInt("themeId", position);
        args.putString("podId",dataId);
        args.putString("podType", dealTime);
        args.putBoolean("shoft_bind", isSoftBind);
        dialog.setArguments(args);
        return dialog;
    }
}
