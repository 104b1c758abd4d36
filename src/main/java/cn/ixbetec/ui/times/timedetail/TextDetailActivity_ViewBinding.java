/*
 * Looks up the activity's content text view and toolbar by id under the source view and assigns
 * them to its fields, and nulls both on unbind.
 */
package cn.ixbetec.ui.times.timedetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  public TextDetailActivity_ViewBinding(TextDetailActivity target, View source) {
    this.target = target;

    target.mTimeDetailContent = Utils.findRequiredViewAsType(source, R.id.time_detail_content, "field 'mTimeDetailContent'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TextDetailActivity target = this.target;
    // Nulling the target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeDetailContent = null;
    target.mToolbar = null;
  }
}
