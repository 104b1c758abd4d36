/*
 * Supplies time-book covers to a FancyCoverFlow. Each item view is inflated once at the fixed item
 * size and its holder is kept under a keyed tag. Every bind loads the item's cover URL into the
 * holder's background view through PicUtil's Picasso instance.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.TimeBookItem;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow$LayoutParams;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlowAdapter;

import java.util.List;

public class MineTimeBookV2Adapter extends FancyCoverFlowAdapter{

  Context context;
  List<TimeBookItem> items;
  int itemWidth, itemHeight;
  LayoutInflater inflater;

  /**
   * Replaces the list reference and redraws; all later reads use whichever list was set last.
   */
  public void setItems(List<TimeBookItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public MineTimeBookV2Adapter(Context context, List<TimeBookItem> items, int itemWidth, int
      itemHeight) {
    this.context = context;
    this.items = items;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so an item's id changes whenever its position does.
    return position;
  }

  @Override
  public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {

    MineTimeBookV2Adapter$ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView = inflater.inflate(2130903277, null);
      // Sizes are applied only when a view is first inflated, so a reused view keeps the size it
      // was created with.
      convertView.setLayoutParams(new FancyCoverFlow$LayoutParams(itemWidth, itemHeight));
      viewHolder = new MineTimeBookV2Adapter$ViewHolder(convertView);
      viewHolder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));

      convertView.setBackgroundColor(Color.WHITE);
      // The holder sits under a keyed tag, not the default tag, so the getTag below must use the
      // same key or it returns null.
      convertView.setTag(2131231521, viewHolder);
    } else {
      viewHolder = (MineTimeBookV2Adapter$ViewHolder) convertView.getTag(2131231521);
    }
    String coverUrl = ((TimeBookItem) getItem(position)).getCoverImage();
    PicUtil.getPicasso().a(coverUrl).d().a().a(2130837661)
        .b(2130837661)
        .a(viewHolder.mIvBg);

    return convertView;
  }
}
