/*
 * View binder for the quality screen. The constructor looks up its six option rows and the toolbar
 * by ID, fails when a required view is missing or has the wrong type, and assigns them to the
 * activity's fields. unbind() releases each one.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PicQualityActivity_ViewBinding implements Unbinder {
  private PicQualityActivity target;

  public PicQualityActivity_ViewBinding(PicQualityActivity target, View source) {
    this.target = target;

    target.rlPQAuto = Utils.findRequiredViewAsType(source, R.id.rlPQAuto, "field 'rlPQAuto'", RelativeLayout.class);
    target.rlPQHigh = Utils.findRequiredViewAsType(source, R.id.rlPQHigh, "field 'rlPQHigh'", RelativeLayout.class);
    target.rlPQLow = Utils.findRequiredViewAsType(source, R.id.rlPQLow, "field 'rlPQLow'", RelativeLayout.class);
    target.rlVPAuto = Utils.findRequiredViewAsType(source, R.id.rlVPAuto, "field 'rlVPAuto'", RelativeLayout.class);
    target.rlVPHigh = Utils.findRequiredViewAsType(source, R.id.rlVPHigh, "field 'rlVPHigh'", RelativeLayout.class);
    target.rlVPLow = Utils.findRequiredViewAsType(source, R.id.rlVPLow, "field 'rlVPLow'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PicQualityActivity target = this.target;
    // Only one unbind is allowed; clearing target first makes a repeated call throw rather than
    // null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity.
    target.rlPQAuto = null;
    target.rlPQHigh = null;
    target.rlPQLow = null;
    target.rlVPAuto = null;
    target.rlVPHigh = null;
    target.rlVPLow = null;
    target.toolbar = null;
  }
}
