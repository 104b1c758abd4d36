/*
 * Binds the single wave image of a category row into the holder by ID and nulls it on unbind; a
 * missing ID fails binding with the quoted field name.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;
import cn.ixbetec.R;

public class ComCategoryAdapter$CategoryHolder$$ViewBinder<T extends ComCategoryAdapter$CategoryHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
        target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
    }

    @Override
    public void unbind(T target) {
        target.waveView = null;
    }
}
