/*
 * Holds the one name view of an AtUserAdapter row, filled by ButterKnife right after the row view
 * is passed to the RecyclerView base.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

class AtUserAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.mAtUserName)
    TextView mAtUserName;

    AtUserAdapter$ViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }
}
