/*
 * Wires the name, detail and selection-marker views of an address row into the holder's fields by
 * resource ID, and clears the same three fields on unbind. Each lookup is required, so a layout
 * missing one of these IDs fails during bind with the quoted field name in the message.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;
import cn.ixbetec.R;

public class ComAddressAdapter$AddressViewHolder$$ViewBinder<T extends ComAddressAdapter$AddressViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
        target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
        view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
        target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
        view = finder.findRequiredView(source, R.id.iv_com_select_tag, "field 'ivComSelectTag'");
        target.ivComSelectTag = finder.castView(view, R.id.iv_com_select_tag, "field 'ivComSelectTag'");
    }

    @Override
    public void unbind(T target) {
        target.tvAddressName = null;
        target.tvAddressDetail = null;
        target.ivComSelectTag = null;
    }
}
