/*
 * Fills the four view fields of an AccountManageAdapter row holder from the row's view, and clears
 * them on unbind. The holder calls ButterKnife.bind once for each inflated row, so a recycled row
 * keeps the views found when it was inflated.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AccountManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountManageAdapter.ViewHolder target;

    public AccountManageAdapter$ViewHolder_ViewBinding(AccountManageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class, so the row
        // layout must contain all four ids.
        target.mAccountManageAvator = Utils.findRequiredViewAsType(source, R.id.account_manage_avator, "field 'mAccountManageAvator'", ImageView.class);
        target.mAccountManageLogintag = Utils.findRequiredViewAsType(source, R.id.account_manage_logintag, "field 'mAccountManageLogintag'", ImageView.class);
        target.mAccountManageName = Utils.findRequiredViewAsType(source, R.id.account_manage_name, "field 'mAccountManageName'", TextView.class);
        target.mAccountManageMain = Utils.findRequiredViewAsType(source, R.id.account_manage_main, "field 'mAccountManageMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountManageAdapter.ViewHolder target = this.target;
        // After this, the holder's fields are null, so the holder must not be bound to data again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountManageAvator = null;
        target.mAccountManageLogintag = null;
        target.mAccountManageName = null;
        target.mAccountManageMain = null;
    }
}
