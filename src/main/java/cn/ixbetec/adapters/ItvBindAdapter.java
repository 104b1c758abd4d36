/*
 * Lists ItvLinkItem entries, each row with a name, a formatted count and a delete button. Binding
 * stores the item's bing id on the delete button under a fixed tag key. It also installs a focus
 * listener that switches the button text between gray and white.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ItvLinkItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import java.util.List;

public class ItvBindAdapter extends BaseRecyclerAdapter<ItvLinkItem> {
    public ItvBindAdapter(Context context, List<ItvLinkItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_itv_bind_view, null);
        ItvBindAdapter$ModuleListViewHolder viewHolder = new ItvBindAdapter$ModuleListViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItvLinkItem item = items.get(position);
        ((ItvBindAdapter$ModuleListViewHolder) holder).mItvName.setText(item.getLink());
        ((ItvBindAdapter$ModuleListViewHolder) holder).mItvNum.setText(String.format(context.getString(R.string.account_num), item.getNumber()));
        ((ItvBindAdapter$ModuleListViewHolder) holder).mItvDel.setTag(2131231568, item.getBingId());
        ((ItvBindAdapter$ModuleListViewHolder) holder).mItvDel.setOnFocusChangeListener((v, hasFocus) -> onDelFocusChange(holder, v, hasFocus));
    }

    /**
     * Only the focus flag decides the color: RGB 153,153,153 while focused and 255,255,255
     * otherwise. The color is set on the holder's button rather than on the view passed in.
     */
    static void onDelFocusChange(RecyclerView.ViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            ((ItvBindAdapter$ModuleListViewHolder) holder).mItvDel.setTextColor(Color.rgb(153, 153, 153));
        } else {
            ((ItvBindAdapter$ModuleListViewHolder) holder).mItvDel.setTextColor(Color.rgb(255, 255, 255));
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }
}
