/*
 * Fills the fifteen view fields of a CircleDetailAdapter$ViewHolder and nulls them all in reset.
 * These are the item, user-info, image, content and footer containers and the views beside them.
 * For each field, inject passes an id and a quoted label to finder.a with the source, then passes
 * the result back with the same id. It casts that result to the field's type, such as
 * ScaledImageView for contentImage or GoodView for likeView.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import cn.ixbetec.views.GoodView;
import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

public class CircleDetailAdapter$ViewHolder$$ViewInjector<T extends CircleDetailAdapter$ViewHolder> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131690407, "field 'item_ll'");
    target.itemLayout = (LinearLayout)finder.a(view, 2131690407, "field 'item_ll'");
    view = (View) finder.a(source, 2131690408, "field 'user_info_ll'");
    target.userInfoLayout = (LinearLayout)finder.a(view, 2131690408, "field 'user_info_ll'");
    view = (View) finder.a(source, 2131690409, "field 'iv_user_icon'");
    target.userIcon = (RoundedImageView)finder.a(view, 2131690409, "field 'iv_user_icon'");
    view = (View) finder.a(source, 2131690410, "field 'tv_user_name'");
    target.userName = (TextView)finder.a(view, 2131690410, "field 'tv_user_name'");
    view = (View) finder.a(source, 2131690411, "field 'tv_user_client'");
    target.userClient = (TextView)finder.a(view, 2131690411, "field 'tv_user_client'");
    // CircleDetailAdapter shows imageLayout for non-type-2 items that have images and hides it
    // when they have none.
    view = (View) finder.a(source, 2131690412, "field 'item_img_rl'");
    target.imageLayout = (RelativeLayout)finder.a(view, 2131690412, "field 'item_img_rl'");
    view = (View) finder.a(source, 2131690413, "field 'iv_content_image'");
    target.contentImage = (ScaledImageView)finder.a(view, 2131690413, "field 'iv_content_image'");
    // photoCount gets its visibility from the type check and its text from the image list size.
    view = (View) finder.a(source, 2131690415, "field 'tv_photo_count'");
    target.photoCount = (TextView)finder.a(view, 2131690415, "field 'tv_photo_count'");
    view = (View) finder.a(source, 2131690416, "field 'item_content_ll'");
    target.contentLayout = (LinearLayout)finder.a(view, 2131690416, "field 'item_content_ll'");
    view = (View) finder.a(source, 2131690417, "field 'tv_content'");
    target.content = (TextView)finder.a(view, 2131690417, "field 'tv_content'");
    view = (View) finder.a(source, 2131690418, "field 'item_foot_rl'");
    target.footLayout = (RelativeLayout)finder.a(view, 2131690418, "field 'item_foot_rl'");
    view = (View) finder.a(source, 2131690419, "field 'tv_event_name'");
    target.eventName = (TextView)finder.a(view, 2131690419, "field 'tv_event_name'");
    view = (View) finder.a(source, 2131690420, "field 'tv_comment_count'");
    target.commentCount = (TextView)finder.a(view, 2131690420, "field 'tv_comment_count'");
    // likeView is cast to GoodView, because the adapter calls setLikeState on it.
    view = (View) finder.a(source, 2131690421, "field 'item_goodView'");
    target.likeView = (GoodView)finder.a(view, 2131690421, "field 'item_goodView'");
    // adImage is bound last although its id falls between those of contentImage and photoCount;
    // the order here is free because each field is assigned on its own.
    view = (View) finder.a(source, 2131690414, "field 'mAdImg'");
    target.adImage = (ImageView)finder.a(view, 2131690414, "field 'mAdImg'");
  }

  /**
   * Every field assigned in inject is nulled here, so the holder keeps no views after reset.
   */
  @Override
  public void reset(T target) {
    target.itemLayout = null;
    target.userInfoLayout = null;
    target.userIcon = null;
    target.userName = null;
    target.userClient = null;
    target.imageLayout = null;
    target.contentImage = null;
    target.photoCount = null;
    target.contentLayout = null;
    target.content = null;
    target.footLayout = null;
    target.eventName = null;
    target.commentCount = null;
    target.likeView = null;
    target.adImage = null;
  }
}
