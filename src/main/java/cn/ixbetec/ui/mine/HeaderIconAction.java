/*
 * Loads a given image source into the activity's header icon with Glide, centre-cropped and then
 * cut to a circle. If loading fails, it shows an error image built from the user's nick name.
 */
package cn.ixbetec.ui.mine;

import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;

import rx.functions.Action1;

/**
 * Loads the header icon as a circle, with a placeholder built from the nick name.
 */
class HeaderIconAction implements Action1<Object> {
    final EditMineDataActivity activity;
    HeaderIconAction(EditMineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object uploadUrl) {
        Glide.with(activity)
                .load(uploadUrl)
                .error(TextLinkBuilder.buildLink(activity.userInfo.getNickName()))
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(activity))
                .into(activity.mMineHeaderIcon);
    }
}
