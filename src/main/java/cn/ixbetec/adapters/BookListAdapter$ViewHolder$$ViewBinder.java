/*
 * Wires the ten views of a book-list row holder, from cover image, title and date to the selection
 * mark, the 'no belong' text and the right-side group. Each view is looked up by its id in the row
 * view and cast to the type of the field it fills. unbind sets all ten fields back to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class BookListAdapter$ViewHolder$$ViewBinder<T extends BookListAdapter$ViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // One local is reused for every lookup; every lookup is required, so item_book_list must
        // contain all ten ids or binding stops at the first missing one.
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
        target.mIvTitle = finder.castView(view, R.id.iv_title, "field 'mIvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // The id iv_isCheck fills mIvIsSelect, so renaming either side means changing both this
        // pair of lines and the holder.
        view = finder.findRequiredView(source, R.id.iv_isCheck, "field 'mIvIsSelect'");
        target.mIvIsSelect = finder.castView(view, R.id.iv_isCheck, "field 'mIvIsSelect'");
        view = finder.findRequiredView(source, R.id.rl_book_info, "field 'mRlBookInfo'");
        target.mRlBookInfo = finder.castView(view, R.id.rl_book_info, "field 'mRlBookInfo'");
        view = finder.findRequiredView(source, R.id.tv_no_belong, "field 'mTvNobelong'");
        target.mTvNobelong = finder.castView(view, R.id.tv_no_belong, "field 'mTvNobelong'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    }

    @Override
    public void unbind(T target) {
        // A field added to the holder needs a matching line here as well as in bind, or the view
        // reference outlives the unbind.
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.mTvDate = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mIvIsSelect = null;
        target.mRlBookInfo = null;
        target.mTvNobelong = null;
        target.rlRoot = null;
        target.llRight = null;
    }
}
