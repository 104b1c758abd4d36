/*
 * Drives a letter-indexed contact list in which each ContactItem is either a letter header, whose
 * value is a String, or a contact row, whose value is a CircleContactObj. setItems hands the list
 * to LetterListAdapter, and getHeaderView and getItemView read the same items list by position,
 * each casting the value to the type it expects. The mode passed at construction decides how a
 * contact row looks: 200 shows a checkbox and the local phone field, 100 shows the avatar and
 * circle phone without a checkbox, and any other value shows both the avatar and the checkbox.
 * Checkbox state comes from matching each row against the contacts list given to the four-argument
 * constructor.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.letterlistview.ContactItem;
import cn.ixbetec.ui.views.letterlistview.LetterListAdapter;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class ContactListAdapter extends LetterListAdapter<ContactItem> {
    private Context context;
    /**
     * Already chosen contacts, read only by isSelected; this stays null with the three-argument
     * constructor, so every checkbox then shows unchecked.
     */
    private List<CircleContactObj> contacts;
    /**
     * getItemView tests only 200 and 100; every other value takes the branch with both avatar and
     * checkbox.
     */
    private int mode;

    public ContactListAdapter(Context context, List<ContactItem> list, int mode) {
        this.context = context;
        this.mode = mode;
        this.setItems(list);
    }

    public ContactListAdapter(Context context, List<ContactItem> list, List<CircleContactObj> contacts, int mode) {
        this.context = context;
        this.contacts = contacts;
        this.mode = mode;
        setItems(list);
    }

    public void refreshItems(List<ContactItem> list) {
        setItems(list);
    }

    public void setContacts(List<CircleContactObj> contacts) {
    }

    /**
     * Matches by identity rule per entry: an entry whose contact id is 0 matches on equal real
     * name and phone, any other entry on equal id alone. Example: entry {id 0, name A, phone 1}
     * matches obj {id 7, name A, phone 1}, while entry {id 5} matches only an obj with id 5.
     */
    private boolean isSelected(CircleContactObj obj) {
        if (contacts == null || contacts.size() == 0) {
            return false;
        }
        for (CircleContactObj contact : contacts) {
            if (contact.getContactId() == 0 ? (contact.getRealName().equals(obj.getRealName()) && contact.getPhone().equals(obj.getPhone())) : contact.getContactId() == obj.getContactId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        // A recycled row view carries its holder in its default tag, so inflation and view lookup
        // run only when no view is passed in.
        ContainerViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.letter_listview_item_container2, null);
            holder = new ContainerViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ContainerViewHolder) view.getTag();
        }
        // The cast holds only for contact positions; a letter header's value is a String.
        CircleContactObj obj = (CircleContactObj) items.get(position).getValue();
        holder.tv_userName.setText(obj.getRealName());
        // Set before the mode split; mode 200 sets the same text again, and the other modes hide
        // this field.
        holder.tvPhoneNumberLocal.setText(obj.getPhone());
        // 200: pick from the address book, 100: browse only
        if (mode == 200) {
            holder.userIcon.setVisibility(View.GONE);
            holder.tvPhoneNumberCircle.setVisibility(View.GONE);
            holder.tvPhoneNumberLocal.setVisibility(View.VISIBLE);
            holder.tvPhoneNumberLocal.setText(obj.getPhone());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(isSelected(obj));
        } else {
            // Within the avatar branch, mode 100 hides the checkbox, while any other mode shows it
            // with the state from isSelected.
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
            // The avatar loads through Glide with a name-based drawable from TextLinkBuilder as
            // both placeholder and error image, center-cropped and then cut to a circle.
            DrawableRequestBuilder builder = Glide.with(context)
                    .load(obj.getAvatar());
            builder.placeholder(TextLinkBuilder
                    .buildLink(obj.getRealName()));
            builder.centerCrop();
            builder.error(TextLinkBuilder.buildLink(obj.getRealName()));
            builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
            builder.into(holder.userIcon);
            // Contacts whose isInCircle is 1 are drawn in bg25 and all others in text_color2; both
            // name and circle phone get the same colour.
            if (obj.getIsInCircle() == 1) {
                int textColor = context.getResources().getColor(R.color.bg25);
                holder.tv_userName.setTextColor(textColor);
                holder.tvPhoneNumberCircle.setTextColor(textColor);
            } else {
                int textColor = context.getResources().getColor(R.color.text_color2);
                holder.tv_userName.setTextColor(textColor);
                holder.tvPhoneNumberCircle.setTextColor(textColor);
            }
        }
        // Stores the contact under the tag_obj key, apart from the holder tag, so code holding the
        // row view can read the contact back without its position.
        view.setTag(R.string.tag_obj, obj);
        return view;
    }

    @Override
    public String getSectionKey(ContactItem contactItem) {
        return contactItem.isLetter() ? (String) contactItem.getValue() : contactItem.getKey();
    }

    @Override
    public ContactItem createSection(char letter) {
        return new ContactItem("letter", String.valueOf(letter), true);
    }

    @Override
    public boolean isSection(ContactItem contactItem) {
        return contactItem.isLetter();
    }

    @Override
    public boolean hasSections() {
        return true;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        LetterViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.letter_listview_item_letter, null);
            holder = new LetterViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (LetterViewHolder) view.getTag();
        }
        String text = (String) items.get(position).getValue();
        // The "+" section holds recent contacts and shows a Chinese label for them instead of the
        // symbol.
        if (text.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(text);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    class LetterViewHolder {
        @BindView(R.id.letter_listview_item_tv)
        TextView tv;

        public LetterViewHolder(View item) {
            ButterKnife.bind(this, item);
        }
    }

    public class ContainerViewHolder {
        @BindView(R.id.letter_listview_item_tv_userName)
        TextView tv_userName;
        @BindView(R.id.letter_listview_item_userIcon)
        ImageView userIcon;
        @BindView(R.id.letter_listview_item_cb)
        CheckBox checkBox;

        //通讯录模式
        @BindView(R.id.tv_phone_number2)
        TextView tvPhoneNumberLocal;

        //圈数模式
        @BindView(R.id.tv_phone_number1)
        TextView tvPhoneNumberCircle;

        public ContainerViewHolder(View item) {
            ButterKnife.bind(this, item);
        }
    }
}
