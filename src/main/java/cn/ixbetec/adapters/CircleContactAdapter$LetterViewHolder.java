/*
 * Keeps the one TextView of a letter header row, filled by ButterKnife.inject, along with the
 * adapter that built it.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CircleContactAdapter$LetterViewHolder {
    TextView textView;
    final CircleContactAdapter adapter;

    public CircleContactAdapter$LetterViewHolder(CircleContactAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }

}
