/*
 * Adapts a mixed list of LetterListItem entries. Sticky items are letter headers with a String
 * tag, and the others are contact rows whose tag is a CircleContactItem. The isLetter,
 * getItemString and createLetter overrides route LetterBaseListAdapter's hooks to the typed
 * helpers below. getLetterView and getContainerView inflate a layout only when no recycled view is
 * given, keep a holder as the view's plain tag, and refill it from the inherited list. Contact
 * rows show six text lines and an avatar. The row and its add and dial buttons are then tagged
 * with the contact under one key.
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

public class CircleContactAdapter extends LetterBaseListAdapter {

    private Context context;
    private List<LetterListItem> items;

    public CircleContactAdapter(Context context, List<LetterListItem> items) {
        this.context = context;
        this.items = items;
        // The view methods read rows from the inherited list field, not from items; setList is the
        // only place here that passes the contacts to the base class.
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

    /**
     * Headers yield their tag and contacts yield their text, so a sticky item must carry a String
     * tag or the cast throws ClassCastException.
     */
    public String getDisplayText(LetterListItem item){
        return item.isSticky() ? (String)item.getTag() : item.getText();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * Passes "letter", the character as a one-character String and true to LetterListItem; for
     * example, 'B' becomes a sticky item whose tag getLetterView shows as "B".
     */
    public LetterListItem createLetterItem(char c) {
        return new LetterListItem("letter",
                String.valueOf(c), true);
    }

    /**
     * An item counts as a header only by its sticky flag.
     */
    public boolean isLetterItem(LetterListItem item) {
        return item.isSticky();
    }

    @Override
    public View getLetterView(int position, View convertView, ViewGroup parent) {

        CircleContactAdapter$LetterViewHolder viewHolder = null;
        if (convertView == null) {
            // The holder is stored as the plain tag so that later calls with this recycled view
            // can take the else branch.
            convertView = LayoutInflater.from(context).inflate(2130903330, null);
            viewHolder = new CircleContactAdapter$LetterViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast assumes the recycled view was built by this method, not by
            // getContainerView.
            viewHolder = (CircleContactAdapter$LetterViewHolder) convertView.getTag();
        }

        // The tag "+" is shown as a fixed heading text instead of a letter; any other tag, such as
        // "A", is shown as is.
        String listItem = (String) list.get(position).getTag();
        if (listItem.equals("+"))
            viewHolder.textView.setText("最近联系人");
        else
            viewHolder.textView.setText(listItem);
        return convertView;
    }

    @Override
    public View getContainerView(int position, View convertView, ViewGroup parent) {
        CircleContactAdapter$ContainerViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2130903328, null);
            viewHolder = new CircleContactAdapter$ContainerViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast assumes the recycled view was built by this method with the contact row
            // layout.
            viewHolder = (CircleContactAdapter$ContainerViewHolder) convertView.getTag();
        }

        // Non-sticky items must carry a CircleContactItem tag.
        CircleContactItem item = (CircleContactItem) list.get(position).getTag();
        String header = "";

        // A blank real name leaves the name line empty instead of using the placeholder that the
        // detail lines below use.
        if (StringUtil.isNotEmpty(item.getRealName())) {
            header = item.getRealName();
        } else {
            header = "";
        }

        viewHolder.userName.setText(header);
        // Each detail line is a fixed label plus the value, or the label plus a fixed placeholder
        // when StringUtil.isNotEmpty rejects the value.
        viewHolder.userPhone.setText("手机：" + (StringUtil.isNotEmpty(item.getPhone()) ? item.getPhone() : "未填写"));
        viewHolder.userCompany.setText("单位：" + (StringUtil.isNotEmpty(item.getCompany()) ? item.getCompany() : "未填写"));
        viewHolder.userPosition.setText("职务：" + (StringUtil.isNotEmpty(item.getPosition()) ? item.getPosition() : "未填写"));
        viewHolder.userTel.setText("电话：" + (StringUtil.isNotEmpty(item.getTel()) ? item.getTel() : "未填写"));
        viewHolder.userEmail.setText("邮箱：" + (StringUtil.isNotEmpty(item.getMail()) ? item.getMail() : "未填写"));

        // An empty avatar is passed as null rather than an empty string. The same name-based text
        // drawable goes to two builder calls, and the chain ends with userIcon, so a recycled icon
        // is set again for this contact.
        PicUtil.getPicasso().a(StringUtil.isNotEmpty(item.getAvatar()) ? item.getAvatar() : null)
                .a(TextDrawableUtil.createTextDrawable(item.getRealName()))
                .a().c().b(TextDrawableUtil.createTextDrawable(item.getRealName()))
                .a(viewHolder.userIcon);

        // 本地联系人
        if ((item.isExistLocalPhone() && item.isExistLocalTel()) || (item.isExistLocalTel() && StringUtil.isEmpty(item.getPhone())) || (item.isExistLocalPhone() && StringUtil.isEmpty(item.getTel()))) {
            // The first drawable is chosen when both local flags are true, or when only the local
            // tel flag is true and phone is empty, or when only the local phone flag is true and
            // tel is empty. For example, local tel true, local phone false and an empty phone
            // gives the first drawable.
            viewHolder.addButton.setImageResource(2130838258);
        } else {
            viewHolder.addButton.setImageResource(2130838257);
        }

        // Tagging the row and both buttons on every bind keeps recycled views from still pointing
        // at the previous contact under this key.
        convertView.setTag(2131231523, item);
        // 添加点击
        viewHolder.addButton.setTag(2131231523, item);

        // 拨打电话
        viewHolder.dialButton.setTag(2131231523, item);
        return convertView;
    }

}
