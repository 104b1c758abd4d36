/*
 * Supplies cover views for a cover flow of book items. It reuses QQPhotoBookAdapter's inflater,
 * item sizes and ViewHolder, but reads each item as a WeChatBookItem. A new view gets fixed
 * cover-flow layout params and a holder stored as a tag, while a reused view reads its holder back
 * from that tag. Every call reloads the cover image and shows a status label only for books that
 * are not yet generated.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.BaseBookItem;
import cn.ixbetec.models.WeChatBookItem;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;

import java.util.List;

/**
 * 微信书适配器
 */
public class WeChatBookAdapter extends QQPhotoBookAdapter {

    public WeChatBookAdapter(Context context, List<BaseBookItem> items, int itemHeight, int
            itemWidth) {
        super(context, items, itemHeight, itemWidth);
    }

    @Override
    public View getCoverView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The holder is stored under a tag key, so a reused view can get it back in the else
        // branch without looking the child views up again.
        if (convertView == null) {
            convertView = inflater.inflate(2130903277, null);
            convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));

            holder = new ViewHolder(convertView);

            holder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
            convertView.setBackgroundColor(Color.WHITE);

            convertView.setTag(2131231521, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(2131231521);
        }
        // Every item must be a WeChatBookItem; any other BaseBookItem in the list throws
        // ClassCastException here.
        WeChatBookItem wechatBook = (WeChatBookItem) getItem(position);
        String image = wechatBook.getCoverImage();
        PicUtil.getPicasso().a(image).d().a()
                .a(2130837661).b(2130837661).a(holder.coverImage);

        // Visibility and text are set on every call so a reused view does not keep the previous
        // book's state; the text is set even while the label is hidden.
        holder.statusText.setVisibility(wechatBook.isSuccessGen() ? View.GONE : View.VISIBLE);
        holder.statusText.setText(wechatBook.getBookName() + "(未完成)正在制作中...");

        return convertView;
    }
}
