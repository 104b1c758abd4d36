/*
 * Holds the views of one two-cell event row and sets the long-press behavior of a cell. The
 * constructor injects the fields from the row view, and the adapter then calls bindPopupLongClick
 * or bindNoopLongClick for each cell. The popup path inflates a menu whose report and delete views
 * carry the pressed item and the window itself as tags, the only link from those views back to
 * them.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.ScaledRoundedImageView;

class CircleEventListAdapter$ViewHolder {
  RelativeLayout ll_left;
  ScaledRoundedImageView left_img;
  TextView left_tv_eventName;
  ImageView list_divider;
  RelativeLayout ll_right;
  ScaledRoundedImageView right_img;
  TextView right_tv_eventName;
 /**
  * Used only to inflate the popup layout in showPopupMenu.
  */
 private Context context;

  public CircleEventListAdapter$ViewHolder(Context context, View view) {
   this.context=context;
    ButterKnife.inject(this, view);
  }


  public void bindPopupLongClick(View view){
    //设置长按PopupMenu删除时间
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        showPopupMenu(v);
        return true;
      }
    });
  }
  /**
   * Consumes the long press by returning true and does nothing else. On a recycled row this
   * replaces any popup listener set by an earlier binding.
   */
  public void bindNoopLongClick(View view){
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return true;
      }
    });
  }

  final void showPopupMenu(View v) {
    View popxmlView = LayoutInflater.from(context).inflate(R.layout.tf_pop_comment_more, null, true);
    TextView tvReport = (TextView) popxmlView.findViewById(R.id.tv_report);
    TextView tvDelete = (TextView) popxmlView.findViewById(R.id.tv_delete);
    // The window is sized to the pressed view and is focusable, from the last argument true.
    final PopupWindow window = new PopupWindow(popxmlView, v.getWidth(), v.getHeight(), true);
    // A transparent background drawable is set together with setOutsideTouchable so that a touch
    // outside the popup dismisses it.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setOutsideTouchable(true);
    tvReport.setTag(R.id.item_tag, v.getTag(R.id.item_tag));
    tvReport.setTag(R.id.tag_view_holder, window);
    tvDelete.setTag(R.id.item_tag, v.getTag(R.id.item_tag));
    tvDelete.setTag(R.id.tag_view_holder, window);
    // A y offset of minus the view height moves the drop-down up onto the anchor, so the popup
    // covers the pressed cell exactly.
    window.showAsDropDown(v, 0, -v.getHeight());
  }
}
