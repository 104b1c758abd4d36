/*
 * Binds the photo view and label image of a PublishSelectedPhotoAdapter holder from a cell view by
 * id, casting each to its field type. reset clears both fields to null.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class PublishSelectedPhotoAdapter$ViewHolder$$ViewInjector<T extends PublishSelectedPhotoAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690378, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, 2131690378, "field 'mIvPhoto'");
    view = (View) finder.a(source, 2131690575, "field 'mIvPhotoLabel'");
    target.mIvPhotoLabel = finder.castView(view, 2131690575, "field 'mIvPhotoLabel'");
  }

  @Override
  public void reset(T target) {
    target.mIvPhoto = null;
    target.mIvPhotoLabel = null;
  }
}
