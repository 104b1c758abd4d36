/*
 * Attaches the circular swatch view of a colour-list row to CoverBgColorListViewHolder, and clears
 * it on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookBgColorListAdapter$CoverBgColorListViewHolder_ViewBinding implements Unbinder {
  private BookBgColorListAdapter.CoverBgColorListViewHolder target;

  public BookBgColorListAdapter$CoverBgColorListViewHolder_ViewBinding(
      BookBgColorListAdapter.CoverBgColorListViewHolder target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a CircleImageView.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail, "field 'mCoverImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BookBgColorListAdapter.CoverBgColorListViewHolder target = this.target;
    // unbind may run once. A second call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
  }
}
