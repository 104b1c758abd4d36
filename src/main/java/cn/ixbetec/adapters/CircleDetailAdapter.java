/*
 * Renders each CircleDetailItem with one layout and holder. Items of type 2 are drawn from
 * getAdInfo's image, and all others as posts. getView first sets visibilities for the row kind,
 * then fills author avatar and name, date and client, event name, comment count and content. It
 * then loads either the first post image or the ad image. Finally it tags several views with the
 * item, the author or a like object under one key. sourceId and showActivity are fixed per adapter
 * and only affect likeView and eventName.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.bases.BaseListAdapter;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.CircleDetailItem;
import cn.ixbetec.models.ImgObj;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.List;

public class CircleDetailAdapter extends BaseListAdapter<CircleDetailItem>{

    /**
     * Overwritten by the constructor and only passed on as likeView's second tag.
     */
    private String sourceId = "";
    /**
     * Decides for every row whether eventName is shown.
     */
    private boolean showActivity;

    public CircleDetailAdapter(Context context, List<CircleDetailItem> items, String sourceId, boolean showActivity) {
        super(context, items);
        this.sourceId = sourceId;
        this.showActivity = showActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleDetailItem item = items.get(position);
        CircleDetailAdapter$ViewHolder vh;
        if (convertView == null) {
            // The holder is kept as the plain tag so the else branch can reuse it for a recycled
            // view.
            convertView = inflater.inflate(2130903238, null);
            vh = new CircleDetailAdapter$ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (CircleDetailAdapter$ViewHolder) convertView.getTag();
        }

        //广告位
        if (item.getType() != 2) {
            // Both branches set every one of these visibilities, because a recycled view may have
            // last shown the other kind; type 2 leaves only adImage visible among them.
            vh.userInfoLayout.setVisibility(View.VISIBLE);
            vh.contentLayout.setVisibility(View.VISIBLE);
            vh.footLayout.setVisibility(View.VISIBLE);
            vh.photoCount.setVisibility(View.VISIBLE);
            vh.contentImage.setVisibility(View.VISIBLE);
            vh.adImage.setVisibility(View.GONE);
        } else {
            vh.contentImage.setVisibility(View.GONE);
            vh.adImage.setVisibility(View.VISIBLE);

            vh.userInfoLayout.setVisibility(View.GONE);
            vh.contentLayout.setVisibility(View.GONE);
            vh.footLayout.setVisibility(View.GONE);
            vh.photoCount.setVisibility(View.GONE);
        }

        // The author's avatar and name are bound even for type 2 rows, where userInfoLayout is
        // hidden, so getAuthor must be non-null for every item.
        PicUtil.getPicasso().a(item.getAuthor().getAvatar())
                .a(TextDrawableUtil.createTextDrawable(item.getAuthor().getNickName()))
                .b(TextDrawableUtil.createTextDrawable(item.getAuthor().getNickName()))
                .a().c().a(vh.userIcon);

        vh.userName.setText(item.getAuthor().getNickName());

        // Appending "000" to the date's string form gives the same digits times 1000, for example
        // 12345 becomes "12345000", before formatting; the client string follows after a space.
        vh.userClient.setText(DateUtil.formatDate(item.getDate() + "000") + " " + item.getClient());

        if (showActivity) {
            // A missing activity name shows as an empty line rather than keeping a recycled row's
            // old text.
            vh.eventName.setText(!TextUtils.isEmpty(item.getActivityName()) ? item.getActivityName() : "");
            vh.eventName.setVisibility(View.VISIBLE);
        } else {
            vh.eventName.setVisibility(View.GONE);
        }

        // Counts are capped for display: 120 shows "99+" and 7 shows "7". Zero or less falls back
        // to a string resource.
        if (item.getCommentCount() > 0) {
            vh.commentCount.setText(item.getCommentCount() > 99 ? "99+" : String.valueOf(item.getCommentCount()));
        } else {
            vh.commentCount.setText(2131231062);
        }

        // Content is hidden when empty but still set below, so a recycled view drops its previous
        // text.
        if (TextUtils.isEmpty(item.getContent())) {
            vh.content.setVisibility(View.GONE);
        } else {
            vh.content.setVisibility(View.VISIBLE);
        }
        vh.content.setText(item.getContent());

        //广告位
        if (item.getType()!=2) {

            // Only the first image is loaded, while photoCount shows how many there are; three
            // images show "3" and the first URL. An empty first URL is passed as null. imageLayout
            // is made visible again because an earlier bind may have hidden it.
            if (item.getImageObjectList() != null && item.getImageObjectList().size() != 0) {
                vh.imageLayout.setVisibility(View.VISIBLE);
                vh.photoCount.setText(item.getImageObjectList().size() + "");
                PicUtil.getPicasso().a(TextUtils.isEmpty(((ImgObj) item.getImageObjectList().get(0)).getImageUrl()) ? null : ((ImgObj) item.getImageObjectList().get(0)).getImageUrl())
                        .a(2130837697)
                        .a()
                        .b(2130837697)
                        .d()
                        .a()
                        .a(Bitmap.Config.RGB_565)
                        .a(vh.contentImage);
            } else {
                vh.imageLayout.setVisibility(View.GONE);
            }
        } else {
            // Type 2 rows load getAdInfo's image URL into adImage with the same drawable id used
            // for post images, so getAdInfo must be non-null for these items.
            PicUtil.getPicasso().a(item.getAdInfo().getAdImgUrl())
                    .a(2130837697)
                    .b(2130837697)
                    .a(vh.adImage);
        }
        // Re-tagging on each bind keeps every tagged view pointing at this position's item rather
        // than at a recycled one.
        vh.contentLayout.setTag(2131231523, item);
        vh.userName.setTag(2131231523, item);
        vh.userClient.setTag(2131231523, item);
        vh.content.setTag(2131231523, item);

        vh.contentImage.setTag(2131231523, item);
        // contentImage also carries the fixed string "time" under a second key.
        vh.contentImage.setTag(2131231521, "time");
        vh.itemLayout.setTag(2131231523, item);

        vh.commentCount.setTag(2131231523, item);
        vh.eventName.setTag(2131231523, item);

        // userIcon carries the author, not the whole item, under the shared key.
        vh.userIcon.setTag(2131231523, item.getAuthor());
        // likeView gets this position's like object and, under the second key, the adapter's
        // sourceId, then the count and liked flag it displays.
        vh.likeView.setTag(2131231523, item.getLikeObj(position));
        vh.likeView.setTag(2131231521, sourceId);
        vh.likeView.setLikeState(item.getLikeCount(), item.isLike());

        return convertView;
    }
}
