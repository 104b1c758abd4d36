/*
 * Lists linked items, each row showing the link text, a formatted number and a delete button. It
 * builds on BaseRecyclerAdapter, using the data, context and inflater that class provides, and
 * supplies a single view type, the row holder and the bind step. The delete button carries the
 * item's bind id as a tag and changes its text colour with focus.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ItvLinkItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import java.util.List;

public class ItvBindAdapter extends BaseRecyclerAdapter<ItvLinkItem> {

    public ItvBindAdapter(Context context, List<ItvLinkItem> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_itv, null);
        return new ModuleListViewHolder(itemView);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the base class's data list directly.
        ItvLinkItem itvLinkItem = data.get(position);
        ((ModuleListViewHolder) holder).mItvName.setText(itvLinkItem.getLink());
        ((ModuleListViewHolder) holder).mItvNum.setText(String.format(context.getString(R.string.itv_number), itvLinkItem.getNumber()));
        ((ModuleListViewHolder) holder).mItvDel.setTag(R.string.tag_ex, itvLinkItem.getBingId());
        ((ModuleListViewHolder) holder).mItvDel.setOnFocusChangeListener((v, hasFocus)->{
            // Focused text turns grey (153, 153, 153) and unfocused text white; a new listener is
            // set on each bind, replacing the one left from a recycled row.
            if (hasFocus) {
                ((ModuleListViewHolder) holder).mItvDel.setTextColor(Color.rgb(153, 153, 153));
            } else {
                ((ModuleListViewHolder) holder).mItvDel.setTextColor(Color.rgb(255, 255, 255));
            }

        });
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returning an empty array gives the base class no animators for items.
        return new Animator[0];
    }

    public class ModuleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itv_name)
        TextView mItvName;
        @BindView(R.id.itv_num)
        TextView mItvNum;
        @BindView(R.id.itv_del)
        Button mItvDel;

        public ModuleListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
