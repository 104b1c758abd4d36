/*
 * Looks up each required view of the topic card in the given source, casts it into the holder's
 * matching field, and wires the join text view's click to clickJoinActive. unbind later nulls the
 * same six fields. bind must run before the holder's fields are read, because they stay null until
 * they are assigned here.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class TopicDelegate$ActiveViewHolder$$ViewBinder<T extends TopicDelegate$ActiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.tvCatalogueName = finder.castView(view, R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.iv_active_pic, "field 'ivActivePic'");
    target.ivActivePic = finder.castView(view, R.id.iv_active_pic, "field 'ivActivePic'");
    view = finder.findRequiredView(source, R.id.tv_active_title, "field 'tvActiveTitle'");
    target.tvActiveTitle = finder.castView(view, R.id.tv_active_title, "field 'tvActiveTitle'");
    // The description names both the field and the click method, so a missing join view reports
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.tv_join_active, "field 'tvJoinActive' and method 'clickJoinActive'");
    target.tvJoinActive = finder.castView(view, R.id.tv_join_active, "field 'tvJoinActive'");
    // The listener passes the clicked view itself, which clickJoinActive reads its tag from.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.clickJoinActive(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  /**
   * Only the fields are cleared. The click listener set on the join view stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.tvCatalogueName = null;
    target.ivSetting = null;
    target.ivActivePic = null;
    target.tvActiveTitle = null;
    target.tvJoinActive = null;
    target.cardView = null;
  }
}
