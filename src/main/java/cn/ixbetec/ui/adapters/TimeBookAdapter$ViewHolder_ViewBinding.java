/*
 * Connects the two-book row holder of the book list to the ten views it shows and later
 * disconnects them. The constructor looks up each view by id inside the row layout and stores it
 * in the matching holder field. `unbind` clears all ten fields once.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class TimeBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeBookAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from the layout or the view is not of the requested
   * class. The quoted field name appears in that error message.
   */
  public TimeBookAdapter$ViewHolder_ViewBinding(TimeBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTb1Iv = Utils.findRequiredViewAsType(source, R.id.tb_one_iv, "field 'mTb1Iv'", RatioImageView.class);
    target.mTb2Iv = Utils.findRequiredViewAsType(source, R.id.tb_two_iv, "field 'mTb2Iv'", RatioImageView.class);
    target.mTb1NameTv = Utils.findRequiredViewAsType(source, R.id.tb_one_name_tv, "field 'mTb1NameTv'", TextView.class);
    target.mTb2NameTv = Utils.findRequiredViewAsType(source, R.id.tb_two_name_tv, "field 'mTb2NameTv'", TextView.class);
    target.mTb1AuthorTv = Utils.findRequiredViewAsType(source, R.id.tb_one_author_tv, "field 'mTb1AuthorTv'", TextView.class);
    target.mTb2AuthorTv = Utils.findRequiredViewAsType(source, R.id.tb_two_author_tv, "field 'mTb2AuthorTv'", TextView.class);
    target.mTb1RecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv_one, "field 'mTb1RecommendTv'", TextView.class);
    target.mTb2RecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv_two, "field 'mTb2RecommendTv'", TextView.class);
    target.mTb1TagNameTv = Utils.findRequiredViewAsType(source, R.id.tv_tagname1, "field 'mTb1TagNameTv'", TextView.class);
    target.mTb2TagNameTv = Utils.findRequiredViewAsType(source, R.id.tv_tagname2, "field 'mTb2TagNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeBookAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is dropped before the fields are cleared, so a later call takes the failure branch
    // above.
    this.target = null;

    target.mTb1Iv = null;
    target.mTb2Iv = null;
    target.mTb1NameTv = null;
    target.mTb2NameTv = null;
    target.mTb1AuthorTv = null;
    target.mTb2AuthorTv = null;
    target.mTb1RecommendTv = null;
    target.mTb2RecommendTv = null;
    target.mTb1TagNameTv = null;
    target.mTb2TagNameTv = null;
  }
}
