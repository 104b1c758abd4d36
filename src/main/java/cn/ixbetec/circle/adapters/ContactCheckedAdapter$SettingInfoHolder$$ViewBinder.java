/*
 * Binds the setting-info text view of a contact-setting row into the holder's field by ID and
 * clears it on unbind; the lookup is required, so a layout without that ID fails binding with the
 * quoted field name.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;
import cn.ixbetec.R;

public class ContactCheckedAdapter$SettingInfoHolder$$ViewBinder<T extends ContactCheckedAdapter$SettingInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_setting_info, "field 'tvSettingInfo'");
        target.tvSettingInfo = finder.castView(view, R.id.tv_setting_info, "field 'tvSettingInfo'");
    }

    @Override
    public void unbind(T target) {
        target.tvSettingInfo = null;
    }
}
