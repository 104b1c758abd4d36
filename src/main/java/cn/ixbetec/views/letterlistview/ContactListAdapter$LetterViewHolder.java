/*
 * Keeps the text widget of one letter header row, bound from the given view by ButterKnife when
 * the holder is built.
 */
package cn.ixbetec.views.letterlistview;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

class ContactListAdapter$LetterViewHolder {
    final ContactListAdapter adapter;
    @Bind(R.id.tv)
    TextView tv;

    public ContactListAdapter$LetterViewHolder(ContactListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
