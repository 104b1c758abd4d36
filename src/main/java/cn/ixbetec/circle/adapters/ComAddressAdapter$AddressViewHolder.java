/*
 * Holds the views of one address row plus a back-reference to the adapter that created it;
 * ButterKnife fills the view fields in the constructor, after super has stored the item view.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

class ComAddressAdapter$AddressViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_address_name)
    TextView tvAddressName;
    @Bind(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @Bind(R.id.iv_com_select_tag)
    ImageView ivComSelectTag;
    final cn.ixbetec.circle.adapters.ComAddressAdapter adapter;

    public ComAddressAdapter$AddressViewHolder(cn.ixbetec.circle.adapters.ComAddressAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
