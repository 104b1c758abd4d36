/*
 * Adapts the same mix of sticky letter items and CircleContactItem rows as CircleContactAdapter,
 * but with a compact row that holds only name, phone and avatar. Header and contact views are
 * inflated only when no recycled view is offered. Each carries its holder as the plain tag and is
 * refilled from the inherited list for the position. Only the row view is tagged with the contact,
 * since this row has no buttons.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.CircleContactItem;
import cn.ixbetec.views.letterlistview.LetterBaseListAdapter;
import cn.ixbetec.views.letterlistview.LetterListItem;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.List;

public class CircleContactSimpleAdapter extends LetterBaseListAdapter {

    private Context context;
    private List<LetterListItem> items;

    public CircleContactSimpleAdapter(Context context, List<LetterListItem> items) {
        this.context = context;
        this.items = items;
        // The view methods read from the inherited list field; items is kept only as a reference.
        setList(items);
    }

    @Override
    public boolean isLetter(Object item) {
        return isLetterItem((LetterListItem) item);
    }

    @Override
    public String getItemString(Object item) {
        return getDisplayText((LetterListItem) item);
    }

    @Override
    public Object createLetter(char value) {
        return createLetterItem(value);
    }

    public String getDisplayText(LetterListItem item){
        // Sticky items must carry a String tag, or this cast throws ClassCastException.
        return item.isSticky() ? (String)item.getTag() : item.getText();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    public LetterListItem createLetterItem(char c) {
        // For example, 'C' becomes a sticky item that getLetterView shows as "C"; isLetterItem
        // recognises it only by the sticky flag.
        return new LetterListItem("letter",
                String.valueOf(c), true);
    }

    public boolean isLetterItem(LetterListItem item) {
        return item.isSticky();
    }

    @Override
    public View getLetterView(int position, View convertView, ViewGroup parent) {

        CircleContactSimpleAdapter$LetterViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2130903330, null);
            viewHolder = new CircleContactSimpleAdapter$LetterViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CircleContactSimpleAdapter$LetterViewHolder) convertView.getTag();
        }

        // As in CircleContactAdapter, the tag "+" maps to a fixed heading text, and any other tag
        // is shown unchanged.
        String listItem = (String) list.get(position).getTag();
        if (listItem.equals("+"))
            viewHolder.textView.setText("最近联系人");
        else
            viewHolder.textView.setText(listItem);
        return convertView;
    }

    @Override
    public View getContainerView(int position, View convertView, ViewGroup parent) {
        CircleContactSimpleAdapter$ContainerViewHolder viewHolder = null;
        if (convertView == null) {
            // This layout id differs from CircleContactAdapter's contact row and matches the
            // three-field holder.
            convertView = LayoutInflater.from(context).inflate(2130903329, null);
            viewHolder = new CircleContactSimpleAdapter$ContainerViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CircleContactSimpleAdapter$ContainerViewHolder) convertView.getTag();
        }

        // Non-sticky items must carry a CircleContactItem tag.
        CircleContactItem item = (CircleContactItem) list.get(position).getTag();
        String header = "";

        if (StringUtil.isNotEmpty(item.getRealName())) {
            header = item.getRealName();
        } else {
            header = "";
        }

        viewHolder.userName.setText(header);
        // The phone is shown without a label, unlike in the full adapter, and falls back to a
        // fixed placeholder when it is empty.
        viewHolder.userPhone.setText((StringUtil.isNotEmpty(item.getPhone()) ? item.getPhone() : "未填写"));

        // An empty avatar is passed as null. The name-based text drawable goes to two builder
        // calls before userIcon is passed last.
        PicUtil.getPicasso().a(StringUtil.isNotEmpty(item.getAvatar()) ? item.getAvatar() : null)
                .a(TextDrawableUtil.createTextDrawable(item.getRealName()))
                .a().c().b(TextDrawableUtil.createTextDrawable(item.getRealName()))
                .a(viewHolder.userIcon);


        // Re-tagging on each bind keeps a recycled row from pointing at an earlier contact.
        convertView.setTag(2131231523, item);
        return convertView;
    }

}
