/*
 * Lists AddressItem entries and highlights the one whose id matches selectedId. getView builds
 * each row's text from the contact fields and district names, and tags the row's action controls
 * with the address. It then applies the selected styling, or restores the look captured when the
 * row was first inflated. setSelectedAddressId only changes the field, so the highlight moves when
 * rows are next bound.
 */
package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BaseListAdapter;
import cn.ixbetec.ui.order.beans.AddressItem;

import java.util.List;

/**
 * 选择地址适配器
 */
public class SelectAddressAdapter extends BaseListAdapter<AddressItem> {
    /**
     * Null until set; equals never matches null, so then no row is highlighted.
     */
    private String selectedId;

    public SelectAddressAdapter(Context context, List<AddressItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Defaults are captured only here, before any selected styling touches the fresh view, so
        // they hold the inflated look.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The row's look as inflated, restored when the row is not the selected one.
            convertView.setTag(R.string.tag_obj, new Object[]{convertView.getBackground(),
                    holder.mSelectedIv.getVisibility(), holder.mReceiverAddress.getTextColors(),
                    holder.mReceiverName.getTextColors(), holder.mReceiverPhone.getTextColors()});
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AddressItem obj = data.get(position);

        holder.mReceiverName.setText(obj.getContacts());
        holder.mReceiverPhone.setText(obj.getContactsPhone());
        StringBuffer address = new StringBuffer();
        // Province, city and area codes are resolved through DistrictModel.query, and a code it
        // cannot resolve adds an empty string. Parts are joined without separators, e.g. names P,
        // C and A with street S give "PCAS".
        address.append(DistrictModel.query(obj.getProv()) == null ? "" : DistrictModel.query(obj.getProv()).getLocationName())
                .append(DistrictModel.query(obj.getCity()) == null ? "" : DistrictModel.query(obj.getCity()).getLocationName())
                .append(DistrictModel.query(obj.getArea()) == null ? "" : DistrictModel.query(obj.getArea()).getLocationName())
                .append(obj.getAddress());
        holder.mReceiverAddress.setText(address.toString());
        // The row's edit, set-default and delete controls hand their address to clickAddress.
        for (int id : new int[]{R.id.tv_edit, R.id.tv_set_def, R.id.tv_delete}) {
            // Each id must exist in the row or findViewById returns null and this throws. The key
            // matches the root's defaults key but is set on different views.
            convertView.findViewById(id).setTag(R.string.tag_obj, obj);
        }

        // getId must be non-null here, while selectedId may be null.
        if (obj.getId().equals(selectedId)) {
            convertView.setBackgroundResource(R.color.colorPrimary);
            holder.mSelectedIv.setVisibility(View.VISIBLE);
            holder.mReceiverAddress.setTextColor(Color.WHITE);
            holder.mReceiverName.setTextColor(Color.WHITE);
            holder.mReceiverPhone.setTextColor(Color.WHITE);
        } else {
            // Undoes highlighting left by a recycled row by reapplying the five saved values in
            // the order they were stored.
            Object[] defaults = (Object[]) convertView.getTag(R.string.tag_obj);
            convertView.setBackgroundDrawable((Drawable) defaults[0]);
            holder.mSelectedIv.setVisibility((Integer) defaults[1]);
            holder.mReceiverAddress.setTextColor((ColorStateList) defaults[2]);
            holder.mReceiverName.setTextColor((ColorStateList) defaults[3]);
            holder.mReceiverPhone.setTextColor((ColorStateList) defaults[4]);
        }
        return convertView;
    }

    public void setSelectedAddressId(String selectedId) {
        // Does not refresh the list; rows show the change when next bound.
        this.selectedId = selectedId;
    }

    static class ViewHolder {
        TextView mReceiverName;
        TextView mReceiverPhone;
        TextView mReceiverAddress;
        ImageView mSelectedIv;

        public ViewHolder(View view) {
            // The address text comes from R.id.tv_address, not an id named like the field.
            mReceiverName = (TextView) view.findViewById(R.id.mReceiverName);
            mReceiverPhone = (TextView) view.findViewById(R.id.mReceiverPhone);
            mReceiverAddress = (TextView) view.findViewById(R.id.tv_address);
            mSelectedIv = (ImageView) view.findViewById(R.id.mSelectedIv);
        }
    }
}
