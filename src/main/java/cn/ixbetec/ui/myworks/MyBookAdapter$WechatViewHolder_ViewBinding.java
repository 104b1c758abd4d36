/*
 * Fills the fifteen view fields of MyBookAdapter.WechatViewHolder from views found by id under
 * source, and nulls them again on unbind. It binds the most views of the holders in this package,
 * including two LinearLayout containers. The layout for this row must therefore provide every one
 * of the fifteen ids with the matching view class. The constructor assigns the fields directly.
 * unbind first clears the stored holder and then the fields, and it may be called only once.
 */
package cn.ixbetec.ui.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class MyBookAdapter$WechatViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private MyBookAdapter.WechatViewHolder target;

  public MyBookAdapter$WechatViewHolder_ViewBinding(MyBookAdapter.WechatViewHolder target,
      View source) {
    this.target = target;

    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    // tvMsg and tvMsg2 are separate ids, R.id.tv_msg and R.id.tv_msg2. Each must exist on its own
    // and be a TextView.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tvPagenum'", TextView.class);
    target.tvFromWechat = Utils.findRequiredViewAsType(source, R.id.tv_from_wechat, "field 'tvFromWechat'", TextView.class);
    target.tvTimeChar = Utils.findRequiredViewAsType(source, R.id.tv_time_char, "field 'tvTimeChar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUnusual = Utils.findRequiredViewAsType(source, R.id.tv_unusual, "field 'tvUnusual'", TextView.class);
    target.tvUpdateWechatBook = Utils.findRequiredViewAsType(source, R.id.tv_update_wechat_book, "field 'tvUpdateWechatBook'", TextView.class);
    // Both ll_time and ll_author must be LinearLayouts. A different container class under either
    // id makes the constructor throw IllegalStateException.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // This is the last of fifteen lookups; it is reached only if every earlier id was found with
    // the right class.
    target.ivMineBookMore = Utils.findRequiredViewAsType(source, R.id.iv_mine_book_more, "field 'ivMineBookMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBookAdapter.WechatViewHolder target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields assigned in the constructor are nulled, so none of the holder's view
    // references survive unbind.
    target.ivBookcover = null;
    target.tvMsg = null;
    target.tvBookName = null;
    target.tvMsg2 = null;
    target.tvPage = null;
    target.tvPagenum = null;
    target.tvFromWechat = null;
    target.tvTimeChar = null;
    target.tvTime = null;
    target.tvUnusual = null;
    target.tvUpdateWechatBook = null;
    target.llTime = null;
    target.llAuthor = null;
    target.tvPeriod = null;
    target.ivMineBookMore = null;
  }
}
