/*
 * Adapts ContactItem entries to a lettered list, drawing letter entries as section headers and
 * user entries as contact rows with a round avatar. The inherited items list, filled through
 * setItems, is read by position in both view methods. getSectionKey, createSection and isSection
 * tell the base class how section entries are keyed, built and recognised. In mode 1 each row
 * shows a checkbox whose state mirrors the selection kept by the hosting ContactActivity; in any
 * other mode the checkbox is hidden.
 */
package cn.ixbetec.ui.views.letterlistview;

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
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.activities.ContactActivity;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends LetterListAdapter<ContactItem> {
    private Context context;
    /**
     * 1 turns on the selection checkbox; any other value hides it.
     */
    private int mode = 0;

    public ContactListAdapter(Context context, List<ContactItem> items, int mode) {

        this.context = context;
        this.mode = mode;

        setItems(items);
    }

    class LetterViewHolder {
        @BindView(R.id.letter_listview_item_tv)
        TextView tv;

        public LetterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ContainerViewHolder {
        @BindView(R.id.letter_listview_item_tv_userName)
        TextView tv_userName;
        @BindView(R.id.letter_listview_item_userIcon)
        ImageView userIcon;
        @BindView(R.id.letter_listview_item_cb)
        CheckBox checkBox;

        public ContainerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public boolean isChecked() {
            return checkBox.isChecked();
        }

        public void setChecked(boolean checked) {
            checkBox.setChecked(checked);
        }
    }

    @Override
    public String getSectionKey(ContactItem item) {
        // Letter entries are keyed by their letter string, so a section for "A" reports key "A"
        // while its key field holds the constant "letter".
        if (item.isLetter()) {
            return (String) item.getValue();
        }
        return item.getKey();
    }

    @Override
    public ContactItem createSection(char k) {
        return new ContactItem("letter", String.valueOf(k), true);
    }

    @Override
    public boolean isSection(ContactItem item) {
        return item.isLetter();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getHeaderView(int position, View convertView,
                              ViewGroup parent) {
        LetterViewHolder holder;
        // Rows are recycled: a new view is inflated and its holder stored as the tag only when
        // none is passed in, otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.letter_listview_item_letter, null);

            holder = new LetterViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }
        // The value of a header entry must be a String; the key "+" is shown with a fixed label
        // instead of the raw symbol.
        String key = (String) items.get(position).getValue();
        if (key.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(key);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ContainerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.letter_listview_item_container, null);

            holder = new ContainerViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ContainerViewHolder) convertView.getTag();
        }
        // Non-section entries must carry a UserObj as value, or this cast fails.
        UserObj user = (UserObj) items.get(position).getValue();
        holder.tv_userName.setText(user.getNickName());

        DrawableRequestBuilder requestBuilder = Glide.with(context).load(user.getAvatar());
        // While loading and on failure, a text tile built from the nick name stands in for the
        // avatar; the loaded image is centre-cropped and cut to a circle.
        requestBuilder.placeholder(TextLinkBuilder.buildLink(user.getNickName()));
        requestBuilder.centerCrop();
        requestBuilder.error(TextLinkBuilder.buildLink(user.getNickName()));
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(holder.userIcon);
        if (mode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // In mode 1 the context must be a ContactActivity, or this cast throws; the box is
            // ticked when the selected list contains this user.
            ArrayList<UserObj> list = ((ContactActivity) context)
                    .getSelectedUsers();
            if (list != null) {
                if (list.contains(user)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Stores the user on the row under tag_obj so code that only holds the view can recover
        // it.
        convertView.setTag(R.string.tag_obj, user);
        return convertView;
    }

}
