/*
 * Connects the ten view fields of a book-list row holder to views looked up by id in the row, and
 * unbind sets the same ten back to null. Each lookup is required: a missing id or a view of
 * another type makes the constructor throw rather than leave a field null.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class BookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookListAdapter.ViewHolder target;

  public BookListAdapter$ViewHolder_ViewBinding(BookListAdapter.ViewHolder target,
      View source) {
    // Held only for unbind, which nulls it so a second call throws.
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'mIvTitle'", RatioImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvIsSelect = Utils.findRequiredViewAsType(source, R.id.ivIsSelect, "field 'mIvIsSelect'", ImageView.class);
    target.mRlBookInfo = Utils.findRequiredViewAsType(source, R.id.rl_book_info, "field 'mRlBookInfo'", RelativeLayout.class);
    target.mTvNobelong = Utils.findRequiredViewAsType(source, R.id.tv_no_belong, "field 'mTvNobelong'", TextView.class);
    // rlRoot also receives the row position as a tag on every bind in BookListAdapter.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
