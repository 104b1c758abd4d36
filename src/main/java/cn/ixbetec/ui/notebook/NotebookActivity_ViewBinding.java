/*
 * Looks up the four views of NotebookActivity by id and assigns them to its fields. unbind sets
 * those fields back to null and throws if it is called a second time.
 */
package cn.ixbetec.ui.notebook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class NotebookActivity_ViewBinding implements Unbinder {
  private NotebookActivity target;

  public NotebookActivity_ViewBinding(NotebookActivity target, View source) {
    this.target = target;


    // Each lookup fails at bind time, with the quoted field name, if the id is missing from the
    // layout or has a different view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.rvStyles = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'rvStyles'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
  }

  @Override
  public void unbind() {
    NotebookActivity target = this.target;
    // Clearing target on the first unbind is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.toolbar = null;
    target.bookPodView = null;
    target.rvStyles = null;
    target.stateView = null;
  }
}
