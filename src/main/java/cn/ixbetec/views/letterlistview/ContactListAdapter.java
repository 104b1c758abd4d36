/*
 * Supplies the rows of a sectioned contact list, where letter headers and contacts share one
 * ContactItem type and differ by its letter flag. The three overrides used by SectionedAdapter
 * cast their Object to ContactItem and pass it to the helpers here. Rows are read from
 * sectionItems, not from the items list, and each row view keeps its holder as a tag so recycled
 * views skip inflation.
 */
package cn.ixbetec.views.letterlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.activities.ContactActivity;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.drawable.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends SectionedAdapter {

    private List<ContactItem> items;
    private int choiceMode;
    private Context context;

    @Override
    public boolean isHeader(Object item) {
        return isLetter((ContactItem) item);
    }

    @Override
    public Object createLetterItem(char letter) {
        return newLetterItem(letter);
    }

    @Override
    public String getLabel(Object item) {
        return getText((ContactItem) item);
    }

    public ContactListAdapter(Context context, List<ContactItem> items, int choiceMode) {
        this.context = context;
        this.items = items;
        this.choiceMode = choiceMode;
        setItems(items);
    }

    /**
     * Letter headers keep their label as a String in data, while contact items use text.
     */
    public String getText(ContactItem item) {
        if (item.letter) {
            return (String) item.data;
        } else {
            return item.text;
        }
    }

    /**
     * Positions index sectionItems, which includes the headers, and the id is the position itself.
     */
    @Override
    public Object getItem(int position) {
        return sectionItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a header item with the letter flag set and the letter as a one-character string, so
     * 'B' gives "B".
     */
    public ContactItem newLetterItem(char letter) {
        ContactItem item = new ContactItem("letter", "" + letter, true);
        return item;
    }

    public boolean isLetter(ContactItem item) {
        return item.letter;
    }

    @Override
    public View getLetterView(int position, View convertView, ViewGroup parent) {
        ContactListAdapter$LetterViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_letter_item, null);
            holder = new ContactListAdapter$LetterViewHolder(this, convertView);
            convertView.setTag(holder);
        }else{
            holder= (ContactListAdapter$LetterViewHolder) convertView.getTag();
        }
        String letter = (String) sectionItems.get(position).data;
        // The '+' section heading gets a fixed text label in place of the symbol.
        if (letter.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(letter);
        }
        return convertView;
    }

    @Override
    public View getContactView(int position, View convertView, ViewGroup parent) {
        ContactListAdapter$ContainerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_block, null);
            holder = new ContactListAdapter$ContainerViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactListAdapter$ContainerViewHolder) convertView.getTag();
        }

        UserObj userObj = (UserObj) sectionItems.get(position).data;
        holder.tv_userName.setText(userObj.getNickName());
        Glide.b(context).a(userObj.getAvatar()).a(AvatarPlaceholder.create(userObj.getNickName())).a().b(AvatarPlaceholder.create(userObj.getNickName())).a(new Transformation[]{new CircleTransformation(context)}).a(holder.userIcon);

        // Choice mode 1 shows the check box and ticks it when ContactActivity's selected list
        // contains this user, so in this mode the context must be a ContactActivity. If that list
        // is null, the box keeps whatever state the recycled view had.
        if (choiceMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            ArrayList<UserObj> list = ((ContactActivity) context).getSelectedUsers();
            if (list != null) {
                if (list.contains(userObj)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Also stores the user on the row under a keyed tag, next to the holder tag set above.
        convertView.setTag(2131231570, userObj);

        return convertView;
    }

}
