/*
 * Holds the widgets of one contact row so a recycled row view can be refilled without new lookups.
 * The constructor binds the fields from the given view through ButterKnife, and the check state is
 * read from and written to the row's check box.
 */
package cn.ixbetec.views.letterlistview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class ContactListAdapter$ContainerViewHolder {
    final ContactListAdapter adapter;
    @Bind(R.id.user_icon)
    ImageView userIcon;
    @Bind(R.id.tv_user_name)
    TextView tv_userName;
    @Bind(R.id.cb_select)
    CheckBox checkBox;

    public ContactListAdapter$ContainerViewHolder(ContactListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
