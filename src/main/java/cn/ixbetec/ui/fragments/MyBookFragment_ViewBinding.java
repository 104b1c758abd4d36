/*
 * Wires MyBookFragment to its layout. It binds the QQ tile as a field and sends debounced taps on
 * all three tiles to clickMyTimeBookItem. unbind clears that field and all three listeners.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookFragment_ViewBinding implements Unbinder {
    private MyBookFragment target;

    private View qqBookView;
    private View timeBookView;
    private View wxBookView;

    public MyBookFragment_ViewBinding(final MyBookFragment target, View source) {
        this.target = target;

        View view;
        // The QQ tile is both a field and a click target; castView checks that it is a
        // RatioImageView.
        view = Utils.findRequiredView(source, R.id.my_qq_book, "field 'mIvMyQQBook' and method 'clickMyTimeBookItem'");
        target.mIvMyQQBook = Utils.castView(view, R.id.my_qq_book, "field 'mIvMyQQBook'", RatioImageView.class);
        qqBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener forwards the tapped view, so the fragment's switch on its id
                // chooses the destination.
                target.clickMyTimeBookItem(p0);
            }
        });
        // The time and WeChat tiles have no fragment fields, so their views are held here only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.my_time_book, "method 'clickMyTimeBookItem'");
        timeBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyTimeBookItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wx_book, "method 'clickMyTimeBookItem'");
        wxBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyTimeBookItem(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyBookFragment target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvMyQQBook = null;

        // Removing all three listeners stops taps after unbind from calling into the fragment.
        qqBookView.setOnClickListener(null);
        qqBookView = null;
        timeBookView.setOnClickListener(null);
        timeBookView = null;
        wxBookView.setOnClickListener(null);
        wxBookView = null;
    }
}
