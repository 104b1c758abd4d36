/*
 * Adds the notebook preview's page-view binding to the base preview bindings. On unbind it clears
 * that field before the parent clears its own fields.
 */
package cn.ixbetec.ui.book;

import android.view.View;

import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;

public class PreviewNotebookActivityView_ViewBinding extends PreviewTimeBookActivityView_ViewBinding {
  private PreviewNotebookActivityView target;

  public PreviewNotebookActivityView_ViewBinding(PreviewNotebookActivityView target,
      View source) {
    super(target, source);

    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
  }

  @Override
  public void unbind() {
    PreviewNotebookActivityView target = this.target;
    // A second call throws here, before any of the parent's fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookPodView = null;

    super.unbind();
  }
}
