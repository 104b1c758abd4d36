/*
 * Feeds a sectioned contact list whose ContactItem entries are either letter headers carrying a
 * String in data or contacts carrying a UserObj in data. The constructor hands the list to
 * setEntries, and the row methods then read from entries by position. createLetterItem and
 * isLetterItem make and recognise header entries for the SectionedAdapter base. getLetterView and
 * getContactView both reuse convertView and keep their holder in its tag, so a recycled row is not
 * inflated again.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;
import cn.ixbetec.views.letterlistview.ContactItem;
import cn.ixbetec.views.letterlistview.SectionedAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class CircleMemberListAdapter extends SectionedAdapter<ContactItem> {
    /**
     * Same list that was passed to setEntries; the row methods read from entries rather than from
     * this field.
     */
    private List<ContactItem> items ;
    private Context context;

    public CircleMemberListAdapter(Context context, List<ContactItem> items) {
        this.context = context;
        this.items = items;
        setEntries(items);
    }

    @Override
    public String getDisplayText(ContactItem item) {
        // Letter entries show the string in their data, contacts show their name.
        return item.isLetter ? (String) item.data : item.name;
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public ContactItem createLetterItem(char letter) {
        // Header entries are named "letter" and carry the letter as a one-character String in
        // data, which getLetterView and getDisplayText cast back to String.
        return new ContactItem("letter", String.valueOf(letter), true);
    }

    @Override
    public boolean isLetterItem(ContactItem item) {
        return item.isLetter;
    }

    @Override
    public View getLetterView(int position,View convertView, ViewGroup parent) {
        final CircleMemberListAdapter$LetterViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_friend_head_title, null);
            holder = new CircleMemberListAdapter$LetterViewHolder(this,convertView);
            // The holder rides on the view's tag, so a recycled convertView skips both inflation
            // and the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (CircleMemberListAdapter$LetterViewHolder) convertView.getTag();
        }
        String str=(String) entries.get(position).data;
        // The "+" letter is shown as the recent-contacts heading instead of as a bare character.
        if(str.equals("+")){
            holder.tv.setText("最近联系人");
        }else {
            holder.tv.setText(str);
        }

        return convertView;
    }

    @Override
    public View getContactView(int position,View convertView, ViewGroup parent) {
        final CircleMemberListAdapter$ContainerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_factory, null);
            holder = new CircleMemberListAdapter$ContainerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleMemberListAdapter$ContainerViewHolder) convertView.getTag();
        }
        // Contact entries must carry a UserObj in data; the cast fails for anything else.
        UserObj userInfoObj = (UserObj) entries.get(position).data;

        holder.tvName.setText(userInfoObj.getNickName());

        // Loads the avatar cropped round, with a placeholder built from the nickname passed to
        // both a and b.
        Glide.with(context)
                .load(userInfoObj.getAvatar())
                .a(AvatarPlaceholder.forName(userInfoObj.getNickName()))
                .b(AvatarPlaceholder.forName(userInfoObj.getNickName()))
                .a()
                .a(new CircleTransformation(context))
                .into(holder.ivAvatar);

        // Keeps the UserObj on the row view under a fixed tag key for code that holds only the
        // view.
        convertView.setTag(2131231570, userInfoObj);


        return convertView;
    }
}
