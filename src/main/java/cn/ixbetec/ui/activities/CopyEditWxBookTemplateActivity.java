package cn.ixbetec.ui.activities;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.support.api.models.BookObj;

import java.io.File;

/**
 * Designs the cover of a WeChat book: the book cover editor drawn in a plain frame.
 */
public class CopyEditWxBookTemplateActivity extends EditBookTemplateActivity {

    FrameLayout frameLayout;

    public static void start(Context context, BookObj book) {
        context.startActivity(intent(context, CopyEditWxBookTemplateActivity.class, book));
    }

    /** Puts the rendered picture file into the page's picture elements. */
    static void applyBookFile(TFOBookContentModel content, File file) {
        for (TFOBookElementModel element : content.getElementList()) {
            if (element.getElementType() == 1) {
                element.setElementContent(file.getAbsolutePath());
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_copy_edit_wx_book_template;
    }

    @Override
    protected ViewGroup previewLayout() {
        return frameLayout;
    }
}
