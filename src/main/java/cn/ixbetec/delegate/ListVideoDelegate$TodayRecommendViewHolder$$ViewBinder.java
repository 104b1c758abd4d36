/*
 * Wires the today-recommend holder's five view fields from a root view and attaches click
 * listeners to the settings icon and the play button; unbind clears the same five fields.
 */
package cn.ixbetec.delegate;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class ListVideoDelegate$TodayRecommendViewHolder$$ViewBinder<T extends ListVideoDelegate$TodayRecommendViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field and method it serves, for the
    // finder's message when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClickLottery'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // The listener must be attached here, before the shared view variable is reused for the play
    // button two steps later.
    view.setOnClickListener(new TodayRecommendSettingClickListener(this, target));
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.iv_today_recommend_play, "field 'ivTodayRecommendPlay' and method 'startPlayer'");
    target.ivTodayRecommendPlay = finder.castView(view, R.id.iv_today_recommend_play, "field 'ivTodayRecommendPlay'");
    view.setOnClickListener(new TodayRecommendPlayClickListener(this, target));
    target.tvCatalogueName = finder.castView(finder.findRequiredView(source, R.id.tv_catalogue_name, "field 'tvCatalogueName'"), R.id.tv_catalogue_name, "field 'tvCatalogueName'");
    target.ivVideoCover = finder.castView(finder.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover'"), R.id.iv_video_cover, "field 'ivVideoCover'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.ivSetting = null;
    target.videoView = null;
    target.ivTodayRecommendPlay = null;
    target.tvCatalogueName = null;
    target.ivVideoCover = null;
  }
}
