/*
 * Connects a QQPhotoBookListFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debouncing click listeners
 * that forward to the fragment's handlers. Views that carry a listener are also kept in this
 * binding's own fields so that unbind can detach those listeners later. unbind may run only once.
 * After it runs, the fragment's view fields are null and no listener set here still refers to the
 * fragment.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;

public class QQPhotoBookListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private QQPhotoBookListFragment target;

  private View viewMore;

  private View viewEditDesc;

  private View viewPrint;

  private View viewAddCart;

  public QQPhotoBookListFragment_ViewBinding(final QQPhotoBookListFragment target, View source) {
    this.target = target;

    // One local is reused for every view that is both stored and clicked, before it is cast and
    // copied into the matching listener field.
    View view;
    target.mTvWeChatName = Utils.findRequiredViewAsType(source, R.id.tvWeChatName, "field 'mTvWeChatName'", TextView.class);
    target.mBookStore = Utils.findRequiredViewAsType(source, R.id.bookStore, "field 'mBookStore'", FancyCoverFlow.class);
    // The tvMore view backs the mIvEditCover field and also triggers clickMore. The description
    // string is what the lookup reports in its exception if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'mIvEditCover' and method 'clickMore'");
    target.mIvEditCover = Utils.castView(view, R.id.tvMore, "field 'mIvEditCover'", TextView.class);
    viewMore = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so quick
    // double taps call clickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditDesc, "field 'mIvEditDesc' and method 'clickEditDesc'");
    target.mIvEditDesc = Utils.castView(view, R.id.ivEditDesc, "field 'mIvEditDesc'", TextView.class);
    viewEditDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEditDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrint, "field 'mIvPrint' and method 'clickPrint'");
    target.mIvPrint = Utils.castView(view, R.id.ivPrint, "field 'mIvPrint'", TextView.class);
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrint(v);
      }
    });
    target.btnBookStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'btnBookStatus'", ImageView.class);
    target.mLlController = Utils.findRequiredViewAsType(source, R.id.llController, "field 'mLlController'", LinearLayout.class);
    // ivAddCart has no field on the fragment and only routes clicks to clickPrint. It passes the
    // clicked view, so clickPrint receives either this view or the print view.
    view = Utils.findRequiredView(source, R.id.ivAddCart, "method 'clickPrint'");
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrint(v);
      }
    });
  }

  @Override
  public void unbind() {
    QQPhotoBookListFragment target = this.target;
    // A second unbind fails here, before it can dereference the listener views that the first call
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeChatName = null;
    target.mBookStore = null;
    target.mIvEditCover = null;
    target.mIvEditDesc = null;
    target.mIvPrint = null;
    target.btnBookStatus = null;
    target.mLlController = null;

    // Each anonymous listener captures target, so clearing the listeners drops those references
    // along with the view fields.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewEditDesc.setOnClickListener(null);
    viewEditDesc = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
  }
}
