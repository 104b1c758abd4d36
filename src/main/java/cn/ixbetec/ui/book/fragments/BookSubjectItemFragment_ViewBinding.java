/*
 * Binds the image and text views of BookSubjectItemFragment into its fields and nulls them on
 * unbind.
 */
package cn.ixbetec.ui.book.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class BookSubjectItemFragment_ViewBinding implements Unbinder {
    private BookSubjectItemFragment target;

    @UiThread
    public BookSubjectItemFragment_ViewBinding(BookSubjectItemFragment target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, if the layout lacks the id or holds another view
        // class.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RatioImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookSubjectItemFragment target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvContent = null;
    }
}
