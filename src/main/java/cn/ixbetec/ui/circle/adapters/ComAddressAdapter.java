/*
 * Lists frequently used addresses from a list held since construction. Each row shows the name,
 * and shows the description line only when it is non-empty. The bound CircleAddressItem is stored
 * on the row under R.string.tag_obj so handlers can read the address from the view. ivComSelectTag
 * is bound but never changed here.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleAddressItem;

import java.util.List;

/**
 * Description: 常用地址列表
 */

public class ComAddressAdapter extends RecyclerView.Adapter<ComAddressAdapter.AddressViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and binding always read its current contents.
     */
    private final List<CircleAddressItem> addresses;

    /**
     * 常用地址列表
     *
     * @param addresses 地址对象
     */
    public ComAddressAdapter(List<CircleAddressItem> addresses) {
        this.addresses = addresses;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        CircleAddressItem address = addresses.get(position);
        holder.tvAddressName.setText(address.getName());
        // Visibility is set in both branches because holders are recycled. Otherwise, a GONE left
        // over from an earlier empty description would stay on a row that has one.
        if (TextUtils.isEmpty(address.getDesc())) {
            holder.tvAddressDetail.setVisibility(View.GONE);
        } else {
            holder.tvAddressDetail.setVisibility(View.VISIBLE);
            holder.tvAddressDetail.setText(address.getDesc());
        }
        holder.itemView.setTag(R.string.tag_obj, address);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Inflated against the parent but not attached, so the layout params in item_com_adress
        // apply and the RecyclerView adds the view itself.
        return new AddressViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_com_adress, viewGroup, false));
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address_name) TextView tvAddressName;
        @BindView(R.id.tv_address_detail) TextView tvAddressDetail;
        @BindView(R.id.iv_com_select_tag) ImageView ivComSelectTag;

        public AddressViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
