package cn.ixbetec.views.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter that supplies the item views of a {@link FancyCoverFlow}. Each item view is placed inside a
 * {@link FancyCoverFlowItemWrapper} that draws the reflection when the cover flow has it enabled.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {
  /**
   * Wraps the view returned by {@link #getCoverFlowItem(int, View, ViewGroup)}; subclasses cannot override it.
   */
  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    // The parent must be a FancyCoverFlow, because the reflection settings are read from it.
    FancyCoverFlow fancyCoverFlow = (FancyCoverFlow)parent;

    final View coverFlowItem;
    final FancyCoverFlowItemWrapper coverFlowItemWrapper;
    // A recycled view is always a wrapper built here. Its child is handed back for reuse and
    // detached first, since a view can only have one parent and addView below would fail
    // otherwise.
    if (convertView != null) {
      coverFlowItemWrapper = (FancyCoverFlowItemWrapper)convertView;
      coverFlowItem = coverFlowItemWrapper.getChildAt(0);
      coverFlowItemWrapper.removeAllViews();
    } else {
      coverFlowItem = null;
      coverFlowItemWrapper = new FancyCoverFlowItemWrapper(parent.getContext());
    }

    // Gets null as the reusable view whenever no wrapper is recycled.
    View fancyCoverFlowItem = getCoverFlowItem(position, coverFlowItem, parent);
    if (fancyCoverFlowItem == null) {
      throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
    }

    boolean reflectionEnabled = fancyCoverFlow.isReflectionEnabled();
    coverFlowItemWrapper.setReflectionEnabled(reflectionEnabled);

    // Gap and ratio are only pushed when reflection is on; a recycled wrapper keeps its earlier
    // values otherwise.
    if (reflectionEnabled) {
      coverFlowItemWrapper.setReflectionGap(fancyCoverFlow.getReflectionGap());
      coverFlowItemWrapper.setReflectionRatio(fancyCoverFlow.getReflectionRatio());
    }

    coverFlowItemWrapper.addView(fancyCoverFlowItem);
    // The wrapper takes the item's own layout params so it is sized like the item.
    coverFlowItemWrapper.setLayoutParams(fancyCoverFlowItem.getLayoutParams());

    return coverFlowItemWrapper;
  }

  /**
   * Implement this method to define your CoverFlow impl.
   */
  public abstract View getCoverFlowItem(int position, View reuseableView, ViewGroup parent);
}
