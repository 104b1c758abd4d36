/*
 * Binds the nine views of CrowdfundingMainLayout and clears them on unbind: three content frames,
 * the state view, two icons, the header image, the background frame and the list container.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CrowdfundingMainLayout_ViewBinding implements Unbinder {
  private CrowdfundingMainLayout target;

  public CrowdfundingMainLayout_ViewBinding(CrowdfundingMainLayout target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field when its id is absent from the
    // source tree or the view has another type. Binding therefore fails at once rather than
    // leaving a field null.
    target.flCrowdfunding = Utils.findRequiredViewAsType(source, R.id.fl_crowdfunding, "field 'flCrowdfunding'", FrameLayout.class);
    target.flGroupBuying = Utils.findRequiredViewAsType(source, R.id.fl_groupbuying, "field 'flGroupBuying'", FrameLayout.class);
    target.flBookshelf = Utils.findRequiredViewAsType(source, R.id.fl_bookshelf, "field 'flBookshelf'", FrameLayout.class);
    // The state view must be a TFStateView, the class CrowdfundingMainLayout declares for
    // stateView.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.icHome = Utils.findRequiredViewAsType(source, R.id.ic_home, "field 'icHome'", ImageView.class);
    target.icShare = Utils.findRequiredViewAsType(source, R.id.ic_share, "field 'icShare'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'llListContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CrowdfundingMainLayout target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the layout object's references into the view tree.
    // CrowdfundingMainLayout methods called after this would find null fields.
    target.flCrowdfunding = null;
    target.flGroupBuying = null;
    target.flBookshelf = null;
    target.stateView = null;
    target.icHome = null;
    target.icShare = null;
    target.ivTop = null;
    target.flBg = null;
    target.llListContent = null;
  }
}
