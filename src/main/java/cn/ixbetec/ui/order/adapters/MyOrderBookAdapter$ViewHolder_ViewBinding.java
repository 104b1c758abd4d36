/*
 * Looks up the two views of a book row holder by resource id and later clears them again. The
 * constructor fills the holder's title and inner list fields from the given row view, and unbind
 * drops both references and may succeed only once for each instance.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollListView;

public class MyOrderBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderBookAdapter.ViewHolder holder;

  public MyOrderBookAdapter$ViewHolder_ViewBinding(MyOrderBookAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    holder.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    MyOrderBookAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder reference already null and throws, instead of passing
    // silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvBookTitle = null;
    holder.listView = null;
  }
}
