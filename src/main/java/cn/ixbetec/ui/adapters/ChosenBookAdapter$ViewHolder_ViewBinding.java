/*
 * Looks up the four views of a ChosenBookAdapter row (cover, title, summary and card) by id and
 * assigns them to the holder, throwing if any required view is missing or of the wrong type;
 * unbind clears them and marks the binding spent so a second call throws IllegalStateException.
 */
package cn.ixbetec.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class ChosenBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated unbind is detected.
   */
  private ChosenBookAdapter.ViewHolder target;

  public ChosenBookAdapter$ViewHolder_ViewBinding(ChosenBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tbThreeIv = Utils.findRequiredViewAsType(source, R.id.tb_three_iv, "field 'tbThreeIv'", RatioImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookAbstract = Utils.findRequiredViewAsType(source, R.id.tv_book_abstract, "field 'tvBookAbstract'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ChosenBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbThreeIv = null;
    target.tvBookTitle = null;
    target.tvBookAbstract = null;
    target.cardView = null;
  }
}
