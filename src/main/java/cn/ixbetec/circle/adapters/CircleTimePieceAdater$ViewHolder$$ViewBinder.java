/*
 * Binds the three views of a time-piece row into the holder's fields by resource ID, and unbind
 * nulls the same fields so the holder drops its view references.
 */
package cn.ixbetec.circle.adapters;

import android.view.View;

import butterknife.ButterKnife;
import cn.ixbetec.R;

public class CircleTimePieceAdater$ViewHolder$$ViewBinder<T extends CircleTimePieceAdater$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the ID,
        // so each of the three IDs must exist in the row layout.
        view = finder.findRequiredView(source, R.id.et_subtitle, "field 'etSubTitle'");
        target.etSubTitle = finder.castView(view, R.id.et_subtitle, "field 'etSubTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'");
        target.rvPhotos = finder.castView(view, R.id.rv_photos, "field 'rvPhotos'");
    }

    @Override
    public void unbind(T target) {
        target.etSubTitle = null;
        target.tvContent = null;
        target.rvPhotos = null;
    }
}
