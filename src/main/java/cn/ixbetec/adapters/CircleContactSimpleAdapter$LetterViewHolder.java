/*
 * Keeps the one TextView of a letter header row for CircleContactSimpleAdapter, filled by
 * ButterKnife.inject.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class CircleContactSimpleAdapter$LetterViewHolder {
    TextView textView;
    final CircleContactSimpleAdapter adapter;

    public CircleContactSimpleAdapter$LetterViewHolder(CircleContactSimpleAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }

}
