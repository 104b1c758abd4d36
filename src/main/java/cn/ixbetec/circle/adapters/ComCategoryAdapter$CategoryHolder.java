/*
 * Holds one category row's image and the adapter that made it. The constructor binds the image,
 * attaches a CategoryTouchListener to the row and registers a CategorySpringListener through the
 * spring field's a method. bindCategoryHolder calls resetSpring on every bind, so each reused
 * holder gets the same call whatever item it showed before.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

class ComCategoryAdapter$CategoryHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.wave_view)
    ImageView waveView;
    final cn.ixbetec.circle.adapters.ComCategoryAdapter adapter;

    private com.facebook.rebound.p springSystem = com.facebook.rebound.p.c();
    // Spring objects.
    com.facebook.rebound.i spring = springSystem.b();

    public ComCategoryAdapter$CategoryHolder(final cn.ixbetec.circle.adapters.ComCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

        itemView.setOnTouchListener(new CategoryTouchListener(this, adapter));
        spring.a(new CategorySpringListener(this, adapter, itemView));
    }

    /**
     * Passes 0.0 to the spring field's b method; called once per bind from the adapter.
     */
    public void resetSpring() {
        spring.b(0.0d);
    }
}
