/*
 * Shows a contact list as four kinds of rows: a header with the friend count, a not-synced row,
 * friend rows and plain contact rows. getItemViewType chooses the kind from each contact's key and
 * from its position against friendCount. onCreateViewHolder maps that kind to a layout and holder,
 * and onBindViewHolder fills the holder chosen by its class. friendCount and the contact list are
 * the shared state behind all three steps.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.Contact;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 类功能描述:礼品卡联系人列表适配器
 *
 */

public class AddressListFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Contact> contacts;
    private Context context;
    GradientDrawable background;
    private int friendCount = 0;

    public AddressListFriendAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);

        int color = Color.parseColor("#2E3135");
        int color2 = Color.parseColor("#e9e9e9");
        // Builds a rounded drawable with a color2 fill, a corner radius taken from the size_2
        // dimension and a zero-width stroke.
        background = new GradientDrawable();
        background.setColor(color2);
        background.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.size_2));
        background.setStroke(0, color);
    }

    /**
     * The list is kept by reference and every row is redrawn. Later edits to the same list appear
     * only after another notify.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    /**
     * Sends no notify. Set the count before setContacts, or notify afterwards, because it drives
     * the view types, the header text and the divider position.
     */
    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType and onBindViewHolder never read it.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The key checks win over position. Any other row at a position up to friendCount + 1 is a
        // friend row, and any later row is a plain contact. With friendCount 3, positions up to 4
        // give type 0 and position 5 onward gives type 3.
        if (contacts.get(position).getKey() == 1) {
            //通讯录好友数量标题
            return 1;
        } else if (contacts.get(position).getKey() == 2) {
            // 未通讯录同步
            return 2;
        } else if (position > friendCount + 1) {
            //普通通讯录联系人
            return 3;
        } else {
            //通讯录好友
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contact contact = contacts.get(position);

        // The branch follows the holder class picked in onCreateViewHolder. NotContractViewHolder
        // rows have nothing to bind.
        if (holder instanceof ViewHolder) {
            ViewHolder tHolder = (ViewHolder) holder;
            tHolder.tv_name.setText(contact.getNickName());
            tHolder.tv_number.setText(contact.getPhone());
            bindAvatar(tHolder.avatar, contact.getAvatar(), R.drawable.book_back_default);
            // The avatar and the action text both carry the contact under tag_obj, so a handler on
            // either view can read the row's data.
            tHolder.avatar.setTag(R.string.tag_obj, contact);
            tHolder.tv_appreciate.setText(contact.getRelationshipName());
            tHolder.tv_appreciate.setTag(R.string.tag_obj, contact);
            // The divider is only ever hidden, and only on the row whose position equals
            // friendCount; with friendCount 3 that is position 3.
            if (friendCount == position)
                tHolder.divider.setVisibility(View.GONE);
            tHolder.tv_appreciate.setText("发送");
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder tHolder = (NormalViewHolder) holder;
            tHolder.tv_name.setText(contact.getNickName());
            tHolder.tv_number.setText(contact.getPhone());
            tHolder.tv_appreciate.setTag(R.string.tag_obj, contact);
            bindAvatar(tHolder.avatar, contact.getAvatar(), R.drawable.ic_circle_user_avatar_default);
            tHolder.tv_appreciate.setText("发送");
        } else if (holder instanceof TFContractViewHolder) {
            TFContractViewHolder tHolder = (TFContractViewHolder) holder;
            // The header shows friendCount, not the size of the list.
            tHolder.tvNumber.setText(String.format("%s 位通讯录好友正在这里做书", friendCount));
        }
    }

    /**
     * The avatar is only requested when the contact has a non-empty URL; otherwise, and when the
     * load fails, the given default image is shown.
     */
    private void bindAvatar(ImageView avatar, String url, int defaultRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).bitmapTransform(new CropCircleTransformation(context)).error(defaultRes).into(avatar);
        } else {
            // Clearing first cancels any request still aimed at this recycled view, so a late load
            // for an earlier contact cannot replace the default image.
            Glide.clear(avatar);
            avatar.setImageResource(defaultRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3, including 0, gets the friend-row layout. attachToRoot
        // false keeps the parent's layout params and leaves attachment to RecyclerView.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_contract_tf, parent, false);
            return new TFContractViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_not_contract_tf, parent, false);
            return new NotContractViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_contract, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_contract_normal, parent, false);
            return new ViewHolder(view);
        }
    }


    static class TFContractViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_contract_number)
        TextView tvNumber;

        public TFContractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_contract_avatar)
        ImageView avatar;
        @BindView(R.id.tv_contract_name)
        TextView tv_name;
        @BindView(R.id.tv_contract_number)
        TextView tv_number;
        @BindView(R.id.tv_appreciate)
        TextView tv_appreciate;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NotContractViewHolder extends RecyclerView.ViewHolder {


        public NotContractViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_contract_avatar)
        ImageView avatar;
        @BindView(R.id.tv_contract_name)
        TextView tv_name;
        @BindView(R.id.tv_contract_number)
        TextView tv_number;
        @BindView(R.id.tv_appreciate)
        TextView tv_appreciate;
        @BindView(R.id.divider_view)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
