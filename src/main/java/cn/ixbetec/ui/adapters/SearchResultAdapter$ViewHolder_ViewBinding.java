/*
 * Binds the search result row holder's view fields to views found by id under a given root, and
 * clears them again. The constructor keeps the holder and fills each of its twelve fields with a
 * required lookup that also checks the view's type. `unbind` can run once per binding: it drops
 * the stored holder first and throws if called again. The holder's fields are the only state it
 * shares with `SearchResultAdapter`.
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

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null once `unbind` has run, which is
   * how a repeated `unbind` is detected.
   */
  private SearchResultAdapter.ViewHolder target;

  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is passed so that a missing or wrongly typed view can be reported
    // against the holder field that needed it.
    target.mRlMainItem = Utils.findRequiredViewAsType(source, R.id.rlMainItem, "field 'mRlMainItem'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvS = Utils.findRequiredViewAsType(source, R.id.ivS, "field 'mIvS'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tvRelationship, "field 'mTvRelationship'", TextView.class);
    target.mLlRelationship = Utils.findRequiredViewAsType(source, R.id.llRelationship, "field 'mLlRelationship'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvFollower = Utils.findRequiredViewAsType(source, R.id.tvFollower, "field 'mTvFollower'", TextView.class);
    target.mTvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFollowing, "field 'mTvFollowing'", TextView.class);
    target.mLlFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'mLlFollow'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'mIvBookCover'", RatioImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.ViewHolder target = this.target;
    // Throwing here makes a second `unbind` an error rather than a silent repeat of the clearing
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fires on any later call.
    this.target = null;

    target.mRlMainItem = null;
    target.mIvAvatar = null;
    target.mIvS = null;
    target.mRelativeLayout = null;
    target.mTvRelationship = null;
    target.mLlRelationship = null;
    target.mTvTitle = null;
    target.mTvFollower = null;
    target.mTvFollowing = null;
    target.mLlFollow = null;
    target.mTvContent = null;
    target.mIvBookCover = null;
  }
}
