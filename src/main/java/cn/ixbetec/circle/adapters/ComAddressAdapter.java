/*
 * Lists circle addresses, each row showing the name and, only when present, a description. The
 * overridden create and bind methods delegate to typed helpers that return and take the concrete
 * holder, so callers can use them without casting. Each row view carries its address item as a
 * tag.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleAddressItem;

import java.util.List;

/**
 * 地址列表适配器
 */
public class ComAddressAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so the caller's later changes to the list show once a notify
     * method is called.
     */
    private final List<CircleAddressItem> items;

    public ComAddressAdapter(List<CircleAddressItem> items) {
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddressViewHolder((ComAddressAdapter$AddressViewHolder) holder, position);
    }

    public ComAddressAdapter$AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        return new ComAddressAdapter$AddressViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false));
    }

    public void bindAddressViewHolder(ComAddressAdapter$AddressViewHolder holder, int position) {
        CircleAddressItem item = items.get(position);
        holder.tvAddressName.setText(item.getName());

        // TextUtils.isEmpty treats null and "" alike, hiding the detail line for both; visibility
        // is set in both branches because a recycled holder may still be GONE from an earlier
        // item.
        if (TextUtils.isEmpty(item.getDesc())) {
            holder.tvAddressDetail.setVisibility(View.GONE);
        } else {
            holder.tvAddressDetail.setVisibility(View.VISIBLE);
            holder.tvAddressDetail.setText(item.getDesc());
        }
        // Lets code holding only the row view recover the address item.
        holder.itemView.setTag(R.id.item_data, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
