/*
 * Holds one row's title and non-scrolling grid, which are bound from the row view when the holder
 * is created.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.NoScrollGridView;

class PicFromTimeAdapter$ViewHolder {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.grid)
    NoScrollGridView grid;

    public PicFromTimeAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
