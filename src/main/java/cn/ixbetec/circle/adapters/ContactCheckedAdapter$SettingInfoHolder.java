/*
 * Holds the single text view of one contact-setting row and the adapter that built it; ButterKnife
 * fills the field in the constructor after super stores the item view.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

class ContactCheckedAdapter$SettingInfoHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_setting_info)
    TextView tvSettingInfo;
    final cn.ixbetec.circle.adapters.ContactCheckedAdapter adapter;

    public ContactCheckedAdapter$SettingInfoHolder(cn.ixbetec.circle.adapters.ContactCheckedAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
