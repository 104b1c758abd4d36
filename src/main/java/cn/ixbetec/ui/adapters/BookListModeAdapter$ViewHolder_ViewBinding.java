/*
 * Connects the twelve view fields of a book-list-mode row holder to views looked up by id in the
 * row, and unbind nulls the same twelve. These cover the card, the title and content texts, the
 * photo frame, the comment count and the like view. A missing id or a view of the wrong type makes
 * the constructor throw rather than leave a field null.
 */
package cn.ixbetec.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.TFImageView;

public class BookListModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookListModeAdapter.ViewHolder target;

  public BookListModeAdapter$ViewHolder_ViewBinding(BookListModeAdapter.ViewHolder target,
      View source) {
    // Held only for unbind, which nulls it first so that a second call throws.
    this.target = target;

    target.mRlMainItem = Utils.findRequiredViewAsType(source, R.id.rlMainItem, "field 'mRlMainItem'", CardView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mDynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'mDynamicContent'", LinearLayout.class);
    // mIvPhoto must be a TFImageView and mGoodView below a LikeView in the layout, or the typed
    // lookup throws.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mIvPhoto'", TFImageView.class);
    target.mDynamicPhotoCountTv = Utils.findRequiredViewAsType(source, R.id.dynamic_photo_count_tv, "field 'mDynamicPhotoCountTv'", TextView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'mTvBookName'", TextView.class);
    target.mDynamicCommentCountTv = Utils.findRequiredViewAsType(source, R.id.dynamic_comment_count_tv, "field 'mDynamicCommentCountTv'", TextView.class);
    target.mGoodView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'mGoodView'", LikeView.class);
    target.mLlItemMain = Utils.findRequiredViewAsType(source, R.id.llItemMain, "field 'mLlItemMain'", RelativeLayout.class);
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'mRlPhoto'", FrameLayout.class);
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'mLlLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookListModeAdapter.ViewHolder target = this.target;
    // Guards against clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMainItem = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mDynamicContent = null;
    target.mIvPhoto = null;
    target.mDynamicPhotoCountTv = null;
    target.mTvBookName = null;
    target.mDynamicCommentCountTv = null;
    target.mGoodView = null;
    target.mLlItemMain = null;
    target.mRlPhoto = null;
    target.mLlLine = null;
  }
}
