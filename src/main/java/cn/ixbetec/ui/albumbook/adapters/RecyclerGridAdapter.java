/*
 * Fills a grid of image buttons for the main screen from a list of MainImageObj items. Each cell
 * shows the item's drawable resource, and the item's type is attached to the cell view so that
 * code handling the cell can tell which entry it is.
 */
package cn.ixbetec.ui.albumbook.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.albumbook.models.MainImageObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的图片按钮网格
 */
public class RecyclerGridAdapter extends RecyclerView.Adapter<RecyclerGridAdapter.GridViewHolder> {
  /**
   * Starts as an empty list, so getItemCount returns zero until items are added to it.
   */
  private List<MainImageObj> tfBookItems = new ArrayList<>();

  @Override public void onBindViewHolder(GridViewHolder holder, final int position) {
    MainImageObj item = tfBookItems.get(position);
    holder.ivMineNav.setImageResource(item.getResId());
    // The type is stored under tag_ex on the whole row view rather than on the image.
    holder.itemView.setTag(R.string.tag_ex, item.getType());
  }

  @Override public int getItemCount() {
    return tfBookItems.size();
  }

  @Override public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_image, parent, false);
    GridViewHolder viewHolder = new GridViewHolder(view);
    return viewHolder;
  }

  public class GridViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_mine_nav) ImageView ivMineNav;

    public GridViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills ivMineNav here, so the field is usable from the first onBindViewHolder.
      ButterKnife.bind(this, itemView);
    }

  }
}
