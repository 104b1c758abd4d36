/*
 * A RecyclerView holder for one filter item. It keeps its adapter and has its view fields filled
 * when it is created.
 */
package cn.ixbetec.views.photoedit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

class FilterControlView$FilterAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor and never changed.
     */
    final FilterControlView$FilterAdapter adapter;

    RelativeLayout itemLayout;
    ImageView imageView;
    TextView nameView;

    FilterControlView$FilterAdapter$ViewHolder(FilterControlView$FilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Fills `itemLayout`, `imageView` and `nameView` from the item view. The injector class in
        // this package writes exactly these three fields.
        ButterKnife.a(this, view);
    }
}
