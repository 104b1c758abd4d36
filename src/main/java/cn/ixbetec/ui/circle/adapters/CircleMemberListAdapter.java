/*
 * Feeds a letter-indexed contact list: the LetterListAdapter base calls back here to tell header
 * items from contact items, to key them into sections and to build the header and contact row
 * views. Section items hold their letter text as value with letter set, while contact items hold a
 * UserObj. The two view methods cast value accordingly, so a mixed-up item throws
 * ClassCastException. Both view methods reuse convertView through the holder stored as its plain
 * tag.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.letterlistview.ContactItem;
import cn.ixbetec.ui.views.letterlistview.LetterListAdapter;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class CircleMemberListAdapter extends LetterListAdapter<ContactItem> {

    /**
     * Used to inflate rows and to start Glide loads.
     */
    private Context context;

    public CircleMemberListAdapter(Context context, List<ContactItem> list) {
        this.context = context;
        // Hands the list to the base class's setItems rather than storing it here.
        setItems(list);
    }

    @Override
    public View getHeaderView(int position, View convertView,
            ViewGroup parent) {
        LetterViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.letter_listview_item_letter, null);
            holder = new LetterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }
        // Header items must carry a String value; a header with value "B" shows B.
        String tvText = (String) items.get(position).value;
        // "+" marks the recent contacts section
        if (tvText.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(tvText);
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public String getSectionKey(ContactItem item) {
        // Headers return their letter text and contacts return their key field, giving the base
        // class one section key per item.
        if (item.letter) {
            return (String) item.value;
        } else {
            return item.key;
        }
    }

    @Override
    public ContactItem createSection(char c) {
        // The letter is stored both as the value and with letter set to true, so isSection and
        // getSectionKey treat the item as a header.
        return new ContactItem("letter", String.valueOf(c), true);
    }

    @Override
    public boolean isSection(ContactItem item) {
        return item.letter;
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ContainerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_number_list, null);
            holder = new ContainerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContainerViewHolder) convertView.getTag();
        }

        // Contact rows must hold a UserObj as value; a header item at this position would fail the
        // cast.
        UserObj user = (UserObj) items.get(position).value;
        holder.tvName.setText(user.getNickName());
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(user.getAvatar());
        // While loading and when the load fails, the avatar shows what TextLinkBuilder.buildLink
        // makes from the nickname instead of an empty view.
        requestBuilder.placeholder(TextLinkBuilder.buildLink(user.getNickName()));
        requestBuilder.error(TextLinkBuilder.buildLink(user.getNickName()));
        requestBuilder.centerCrop();
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(holder.ivAvatar);
        // This is a keyed tag, kept apart from the plain tag that holds the view holder, so both
        // survive on the recycled view.
        convertView.setTag(R.string.tag_obj, user);

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    static class ContainerViewHolder{
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        ContainerViewHolder(View view) {
            ButterKnife.bind(this , view);
        }
    }

    class LetterViewHolder{
        @BindView(R.id.letter_listview_item_tv)
        TextView tv;

        public LetterViewHolder(View view) {
            ButterKnife.bind(this , view);
        }
    }

}
