/*
 * Feeds a sectioned contact list in which letter header rows and contact rows share one list of
 * ContactItem, and the SectionedAdapter overrides decide whether each position is drawn by
 * getLetterView or getContainerView. Contact rows show a name and a phone number. Depending on the
 * mode number, a row may also show an avatar, a circle phone line and a check box, whose state
 * comes from comparing the contact with the selected list. Each row view is reused through a
 * holder stored as its tag, and it also keeps the bound contact under the R.string.item_data tag.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;
import cn.ixbetec.views.letterlistview.ContactItem;
import cn.ixbetec.views.letterlistview.SectionedAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 联系人列表 adapter 支持多选
 */
public class ContactListAdapter extends SectionedAdapter {

    private List<CircleContactObj> contacts;
    private List<ContactItem> items;
    private Context context;
    //当前模式 (手机选择 or 家族选择)
    private int mode;
    //已选择的联系人
    private List<CircleContactObj> selectedContacts;

    /**
     * Builds an adapter with no selected contacts, so isSelected returns false and every check box
     * shown starts unchecked.
     */
    public ContactListAdapter(Context context, List<ContactItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        setList(items);
    }

    /**
     * selectedContacts is kept by reference, so changes the caller makes to that list show up the
     * next time a row is bound.
     */
    public ContactListAdapter(Context context, List<ContactItem> items, List<CircleContactObj> selectedContacts, int mode) {
        this.context = context;
        this.items = items;
        this.selectedContacts = selectedContacts;
        this.mode = mode;
        setList(items);
    }

    /**
     * Letter items carry their letter as a String value, and contact items are shown by name.
     */
    public String getDisplayText(ContactItem item) {
        return item.isLetter() ? (String) item.getValue() : item.getName();
    }

    @Override
    public boolean isLetter(Object item) {
        return isLetterItem((ContactItem) item);
    }

    @Override
    public boolean hasLetters() {
        return true;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot rather than the contact when the
        // list changes.
        return position;
    }

    @Override
    public Object createLetter(char letter) {
        return createLetterItem(letter);
    }

    @Override
    public String getItemString(Object item) {
        return getDisplayText((ContactItem) item);
    }

    /**
     * Header items are named "letter", hold the letter as a one-character String, and are flagged
     * as letters so isLetterItem recognises them.
     */
    public ContactItem createLetterItem(char letter) {
        return new ContactItem("letter", String.valueOf(letter), true);
    }


    public boolean isLetterItem(ContactItem item) {
        return item.isLetter();
    }

    /**
     * Inflates letter_header only when no view is being recycled and keeps its holder as the tag,
     * so later calls reuse the tag. Because it inflates with a null parent, the root layout params
     * of letter_header are not applied.
     */
    @Override
    public View getLetterView(int section, View convertView, ViewGroup parent) {
        ContactListAdapter$LetterViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.letter_header, null);
            holder = new ContactListAdapter$LetterViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactListAdapter$LetterViewHolder) convertView.getTag();
        }

        // section is used as a position in the full list, so it must point at a letter item whose
        // value is a String.
        ContactItem item = (ContactItem) getItem(section);
        String text = (String) item.getValue();
        // The "+" section is shown as the heading 最近联系人 (recent contacts) instead of the raw
        // symbol. Any other letter is shown as it is.
        if (text.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(text);
        }


        return convertView;
    }

    @Override
    public View getContainerView(int position, View convertView, ViewGroup parent) {
        ContactListAdapter$ContainerViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_container, null);
            holder = new ContactListAdapter$ContainerViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContactListAdapter$ContainerViewHolder) convertView.getTag();
        }

        ContactItem item = (ContactItem) getItem(position);
        // Container positions hold a CircleContactObj as their value, so a letter item reaching
        // this line would fail the cast.
        CircleContactObj obj = (CircleContactObj) item.getValue();
        holder.tv_userName.setText(obj.getRealName());
        holder.tvPhoneNumberLocal.setText(obj.getPhone());
        // Mode 200 hides the avatar, puts the phone in the local line and always shows the check
        // box. In any other mode the avatar and the circle phone line are shown and the local line
        // is hidden, and the check box is hidden only in mode 100.
        if (mode == 200) {
            holder.userIcon.setVisibility(View.GONE);
            holder.tvPhoneNumberCircle.setVisibility(View.GONE);
            holder.tvPhoneNumberLocal.setVisibility(View.VISIBLE);
            holder.tvPhoneNumberLocal.setText(obj.getPhone());
            holder.checkBox.setVisibility(View.VISIBLE);
            // Each branch that shows the check box also sets its checked state, because a recycled
            // view would otherwise keep the previous row's state.
            holder.checkBox.setChecked(isSelected(obj));
        } else {
            if (mode == 100) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(isSelected(obj));
            }
            holder.userIcon.setVisibility(View.VISIBLE);
            holder.tvPhoneNumberCircle.setVisibility(View.VISIBLE);
            holder.tvPhoneNumberCircle.setText(obj.getPhone());
            holder.tvPhoneNumberLocal.setVisibility(View.GONE);
            // Glide loads the avatar URL, using placeholders from AvatarPlaceholder.fromName for
            // the real name, and crops the result with CircleTransformation into userIcon.
            Glide.with(context)
                    .load(obj.getAvatar())
                    .a(AvatarPlaceholder.fromName(obj.getRealName()))
                    .a()
                    .b(AvatarPlaceholder.fromName(obj.getRealName()))
                    .a(new CircleTransformation(context))
                    .into(holder.userIcon);
            // Colours are set in both branches because a reused row keeps its last text colour.
            // getIsInCircle() == 1 picks text_color_tf, and any other value picks color_dark_gray.
            if (obj.getIsInCircle() == 1) {
                int color = context.getResources().getColor(R.color.text_color_tf);
                holder.tv_userName.setTextColor(color);
                holder.tvPhoneNumberCircle.setTextColor(color);
            } else {
                int color = context.getResources().getColor(R.color.color_dark_gray);
                holder.tv_userName.setTextColor(color);
                holder.tvPhoneNumberCircle.setTextColor(color);
            }
        }
        // Stores the contact under the R.string.item_data key. This is separate from the holder,
        // which is kept in the plain tag.
        convertView.setTag(R.string.item_data, obj);
        return convertView;
    }

    /**
     * Scans selectedContacts linearly and returns false when the list is null or empty.
     */
    private boolean isSelected(CircleContactObj obj) {
        boolean result = false;
        if (selectedContacts != null && selectedContacts.size() != 0) {
            for (CircleContactObj temp : selectedContacts) {
                // Selected entries with contactId 0 are matched by real name and phone, and all
                // others by contactId. Example: entry {id 0, name A, phone 123} matches row {id
                // 57, name A, phone 123}, while entry {id 57} matches any row with id 57 whatever
                // its name.
                result=(temp.getContactId()==0)?temp.getRealName().equals(obj.getRealName())&&temp.getPhone().equals(obj.getPhone()):temp.getContactId()==obj.getContactId();
                if (result)
                    break;
            }
        }
        return result;
    }

    /**
     * Keeps the items field and the base class in step by passing the same list to setList.
     */
    public void setItems(List<ContactItem> items) {
        this.items = items;
        setList(items);
    }

    public void setContacts(List<CircleContactObj> contacts) {
        this.contacts = contacts;
    }
}
