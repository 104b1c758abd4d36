/*
 * Connects a MineBookAdapter.ViewHolder's fields to the views inside its row layout and later
 * disconnects them. The constructor looks each view up by id in source. Required lookups throw
 * when a view is missing. The menu icon, the WeChat label and the update-WeChat button are looked
 * up optionally and stay null when the layout lacks them. A debouncing click listener on the
 * update button forwards to target.onViewClicked. unbind may run once; it nulls every bound field
 * and detaches that listener.
 */
package cn.ixbetec.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MineBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineBookAdapter.ViewHolder target;

    /**
     * Holds the update button so unbind can remove the listener set on it; stays null when the
     * inflated layout has no such view.
     */
    private View updateWechatBookView;

    @UiThread
    public MineBookAdapter$ViewHolder_ViewBinding(final MineBookAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        // Optional lookups leave the field null instead of throwing, which is why the adapter
        // null-checks ivMenu and tvFromWeChat before use.
        target.ivMenu = Utils.findOptionalViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot_menu, "field 'llFoot'", LinearLayout.class);
        target.tvFromWeChat = Utils.findOptionalViewAsType(source, R.id.tv_from_wechat, "field 'tvFromWeChat'", TextView.class);
        // A plain findViewById, so a layout without the button gives null rather than an error;
        // castView then only checks the type.
        view = source.findViewById(R.id.tv_update_wechat_book);
        target.tvUpdateWechatBook = Utils.castView(view, R.id.tv_update_wechat_book, "field 'tvUpdateWechatBook'", TextView.class);
        if (view != null) {
            updateWechatBookView = view;
            // The debouncing listener ignores a click that comes too soon after another, so rapid
            // taps reach onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        target.tvUnusual = Utils.findRequiredViewAsType(source, R.id.tv_unusual, "field 'tvUnusual'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineBookAdapter.ViewHolder target = this.target;
        // A second unbind throws here, so each binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBookcover = null;
        target.ivTag = null;
        target.tvBookName = null;
        target.llName = null;
        target.tvPage = null;
        target.tvPagenum = null;
        target.tvTime = null;
        target.tvTimeChar = null;
        target.llTime = null;
        target.line = null;
        target.tvEdit = null;
        target.tvPrint = null;
        target.tvMsg = null;
        target.tvMsg2 = null;
        target.llAuthor = null;
        target.ivMenu = null;
        target.llFoot = null;
        target.tvFromWeChat = null;
        target.tvUpdateWechatBook = null;
        target.tvUnusual = null;

        // Runs only when the constructor found the button and attached a listener to it.
        if (updateWechatBookView != null) {
            updateWechatBookView.setOnClickListener(null);
            updateWechatBookView = null;
        }
    }
}
