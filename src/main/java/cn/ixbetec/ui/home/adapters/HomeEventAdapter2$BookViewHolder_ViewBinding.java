/*
 * Finds the cover image, book name, author, summary and start button views of the recommended-book
 * row in its inflated layout and assigns them to the holder's fields. Unbind releases all five and
 * marks the binding as cleared.
 */
package cn.ixbetec.ui.home.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class HomeEventAdapter2$BookViewHolder_ViewBinding implements Unbinder {
  private HomeEventAdapter2.BookViewHolder target;

  public HomeEventAdapter2$BookViewHolder_ViewBinding(HomeEventAdapter2.BookViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is of another class, and names the field in
    // the error message.
    target.ivBookcover = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'ivBookcover'", RatioImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
  }

  @Override
  public void unbind() {
    HomeEventAdapter2.BookViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookcover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvSub = null;
    target.btnStart = null;
  }
}
