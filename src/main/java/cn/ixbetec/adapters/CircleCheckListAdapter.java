/*
 * Lists CircleCheckUserItem entries, each showing its author's nickname, avatar and content after
 * a fixed label. For each row it picks which status views appear from applyStatus. Rows are
 * recycled through a CircleCheckListAdapter$ViewHolder kept as the plain tag, while the item
 * itself goes under a keyed tag. Only rows with status 1 tag their pass and decline views with the
 * item and position.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.CircleCheckUserItem;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.List;

/**
 * Extends cn.ixbetec.bases.BaseListAdapter, not the BaseListAdapter in this package.
 */
public class CircleCheckListAdapter extends cn.ixbetec.bases.BaseListAdapter<CircleCheckUserItem> {
    public CircleCheckListAdapter(Context context, List<CircleCheckUserItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleCheckListAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130903237, null);
            holder = new CircleCheckListAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleCheckListAdapter$ViewHolder) convertView.getTag();
        }

        // getAuthor() must return non-null, since its nickname and avatar are read several times
        // in this bind.
        CircleCheckUserItem item = items.get(position);
        holder.userName.setText(item.getAuthor().getNickName());
        // An empty avatar string becomes null. Both .a and .b receive a text drawable built from
        // the nickname, created twice as separate objects.
        PicUtil.getPicasso().a(StringUtil.isNotEmpty(item.getAuthor().getAvatar()) ? item.getAuthor().getAvatar
                () : null)
                .a(TextDrawableUtil.createTextDrawable(item.getAuthor().getNickName()))
                .a().c()
                .b(TextDrawableUtil.createTextDrawable(item.getAuthor().getNickName())).a(holder.userIcon);
        holder.checkMsg.setText("验证信息：" + item.getContent());
        // All three views are set in each case because rows are recycled: 0 shows passed, 1 shows
        // the checking layout, 2 shows declined, and 3 hides all three. Any other value matches no
        // case and leaves them as the previous bind set them.
        switch (item.getApplyStatus()) {
            case 0:
                holder.checkingLayout.setVisibility(View.GONE);
                holder.declined.setVisibility(View.GONE);
                holder.passed.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.checkingLayout.setVisibility(View.VISIBLE);
                holder.declined.setVisibility(View.GONE);
                holder.passed.setVisibility(View.GONE);
                // Stores the item under 2131231523 and the position under 2131231521 on both pass
                // and decline, so a click can recover both from the clicked view.
                holder.pass.setTag(2131231523, item);
                holder.pass.setTag(2131231521, Integer.valueOf(position));
                holder.decline.setTag(2131231523, item);
                holder.decline.setTag(2131231521, Integer.valueOf(position));
                break;
            case 2:
                holder.checkingLayout.setVisibility(View.GONE);
                holder.declined.setVisibility(View.VISIBLE);
                holder.passed.setVisibility(View.GONE);
                break;
            case 3:
                holder.checkingLayout.setVisibility(View.GONE);
                holder.declined.setVisibility(View.GONE);
                holder.passed.setVisibility(View.GONE);
                break;
        }
        // A keyed tag, kept apart from the plain tag that holds the holder, so both live on the
        // same row view.
        convertView.setTag(2131231523, item);

        return convertView;
    }
}
