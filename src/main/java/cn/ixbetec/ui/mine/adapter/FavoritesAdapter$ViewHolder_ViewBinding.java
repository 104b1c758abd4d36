/*
 * Wires the eight views of a FavoritesAdapter row holder: the cover, title, author, topic text and
 * time, topic container, delete button and swipe container. The constructor resolves each by id
 * from the row view and assigns it to the holder. unbind nulls every field so the holder no longer
 * references the row views, and it may be called only once.
 */
package cn.ixbetec.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class FavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.ViewHolder target;

  public FavoritesAdapter$ViewHolder_ViewBinding(FavoritesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has another type. Every id below must therefore exist in
    // item_my_collect with the matching class.
    target.mIvTbCover = Utils.findRequiredViewAsType(source, R.id.iv_tb_cover, "field 'mIvTbCover'", RatioImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvHostName = Utils.findRequiredViewAsType(source, R.id.tvHostName, "field 'mTvHostName'", TextView.class);
    target.mStoreTopic = Utils.findRequiredViewAsType(source, R.id.store_topic, "field 'mStoreTopic'", EmojiconTextView.class);
    target.mStoreTopicTime = Utils.findRequiredViewAsType(source, R.id.store_topic_time, "field 'mStoreTopicTime'", TextView.class);
    target.mStoreTopicMain = Utils.findRequiredViewAsType(source, R.id.store_topic_main, "field 'mStoreTopicMain'", RelativeLayout.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before nulling its fields makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.mIvTbCover = null;
    target.mTvTitle = null;
    target.mTvHostName = null;
    target.mStoreTopic = null;
    target.mStoreTopicTime = null;
    target.mStoreTopicMain = null;
    target.mBtnDelete = null;
    target.mSwipe = null;
  }
}
