/*
 * Binds the four views of an album list row to the matching ViewHolder fields, and clears them
 * again on reset. Each lookup goes through ButterKnife's required-view and cast checks. A row
 * layout that lacks one of these ids, or holds a view of another type, therefore fails while
 * binding instead of leaving a null field.
 */
package cn.ixbetec.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class AlbumPopupWindow$AlbumAdapter$ViewHolder$$ViewInjector<T extends AlbumPopupWindow$AlbumAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.photo, "field 'mIvPhoto'"), R.id.photo, "field 'mIvPhoto'");
        target.photo = (android.widget.ImageView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
        target.title = (android.widget.TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'mTvCount'"), R.id.count, "field 'mTvCount'");
        target.count = (android.widget.TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.selected_icon, "field 'mIvSel'"), R.id.selected_icon, "field 'mIvSel'");
        target.selectedIcon = (android.widget.ImageView) view;
    }

    @Override public void reset(T target) {
        target.photo = null;
        target.title = null;
        target.count = null;
        target.selectedIcon = null;
    }
}
