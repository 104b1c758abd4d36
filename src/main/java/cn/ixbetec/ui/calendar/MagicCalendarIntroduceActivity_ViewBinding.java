/*
 * Butter Knife binding that assigns the intro activity's toolbar, web view, start button and
 * create bar from the given root view, and clears them on unbind.
 */
package cn.ixbetec.ui.calendar;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.tencent.smtt.sdk.WebView;

public class MagicCalendarIntroduceActivity_ViewBinding implements Unbinder {
  private MagicCalendarIntroduceActivity target;

  public MagicCalendarIntroduceActivity_ViewBinding(MagicCalendarIntroduceActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the layout inflated in onCreate must
    // contain all four.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    target.llCreateNow = Utils.findRequiredViewAsType(source, R.id.ll_create_now, "field 'llCreateNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MagicCalendarIntroduceActivity target = this.target;
    // Unbinding twice throws because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.btnStart = null;
    target.llCreateNow = null;
  }
}
