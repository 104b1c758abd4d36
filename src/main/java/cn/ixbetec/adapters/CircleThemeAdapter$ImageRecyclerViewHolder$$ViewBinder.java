/*
 * Binds and releases the three view fields of a CircleThemeAdapter$ImageRecyclerViewHolder: bind
 * looks each one up by resource id in the source and casts it to the field's type, and unbind
 * nulls the same three fields so the holder no longer references the row's views.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class CircleThemeAdapter$ImageRecyclerViewHolder$$ViewBinder<T extends CircleThemeAdapter$ImageRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624918, "field 'ivTemplateImage'");
        target.ivTemplateImage = finder.castView(view, 2131624918, "field 'ivTemplateImage'");
        view = finder.findRequiredView(source, 2131624920, "field 'tvThemeName'");
        target.tvThemeName = finder.castView(view, 2131624920, "field 'tvThemeName'");
        view = finder.findRequiredView(source, 2131624919, "field 'ivFocus'");
        target.ivFocus = finder.castView(view, 2131624919, "field 'ivFocus'");
    }

    @Override
    public void unbind(T target) {
        target.ivTemplateImage = null;
        target.tvThemeName = null;
        target.ivFocus = null;
    }
}
