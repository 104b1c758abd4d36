/*
 * Displays Contact entries in up to four row styles. getItemViewType picks a style from each
 * contact's key, and falls back to comparing the position with dividerPosition. onCreateViewHolder
 * maps that type to a layout and holder class, and onBindViewHolder fills the holder according to
 * its class. dividerPosition is shared state: it decides the fallback style, hides the divider on
 * one row and is printed as the count in the TF row. setContacts replaces the list and redraws all
 * rows, while setDividerPosition changes the field without any redraw.
 */
package cn.ixbetec.ui.adapters;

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
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class PhoneContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Contact> contacts;
    private LayoutInflater inflater;
    /**
     * Row types; key values 1 and 2 on a Contact map directly to these, and 0 is the unnamed
     * default type.
     */
    public static final int TYPE_TF = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_NEXT = 3;

    /**
     * Starts at 0 until setDividerPosition is called.
     */
    private int dividerPosition = 0;
    GradientDrawable background;


    public PhoneContractAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
        this.inflater = LayoutInflater.from(context);
        int bColor = Color.parseColor("#2E3135");
        int fColor = Color.parseColor("#e9e9e9");
        background = new GradientDrawable();
        background.setColor(fColor);
        background.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.size_2));
        // A stroke width of 0 draws no border, so the border color has no visible effect.
        background.setStroke(0, bColor);
    }

    /**
     * Swaps the reference without copying it and calls notifyDataSetChanged, so every row is
     * rebound and its type is recomputed.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must refresh before row types, divider and count text reflect
     * the new value.
     */
    public void setDividerPosition(int dividerPosition) {
        this.dividerPosition = dividerPosition;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case with dividerPosition 3: a key of 1 gives TYPE_TF at any position and a key
        // of 2 gives TYPE_NORMAL. For any other key, position 5 is past 3 + 1 and gets TYPE_NEXT,
        // while positions 0 to 4 get type 0.
        if (contacts.get(position).getKey() == TYPE_TF) {
            return TYPE_TF;
        } else if (contacts.get(position).getKey() == TYPE_NORMAL) {
            return TYPE_NORMAL;
        } else if (position > dividerPosition + 1) {//是否为超过位置的那一项
            return TYPE_NEXT;
        } else
            return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        // Dispatch is by holder class. Type 0 uses ViewHolder, TYPE_NEXT uses NormalViewHolder and
        // TYPE_TF uses TFContractViewHolder. NotContractViewHolder matches no branch, so
        // TYPE_NORMAL rows get no per-item binding.
        if (holder instanceof ViewHolder) {
            ViewHolder vHolder = (ViewHolder) holder;
            vHolder.tv_name.setText(contact.getNickName());
            vHolder.tv_number.setText(contact.getPhone());
            bindAvatar(vHolder.avatar, contact.getAvatar());
            // The contact is stored under the R.string.tag_obj key on the avatar and appreciate
            // views, so code holding either view can read the contact back.
            vHolder.avatar.setTag(R.string.tag_obj, contact);
            vHolder.tv_appreciate.setText(contact.getRelationshipName());
            vHolder.tv_appreciate.setTag(R.string.tag_obj, contact);

            // Only the row whose position equals dividerPosition has its divider set to GONE.
            if (dividerPosition == position) {
                vHolder.divider.setVisibility(View.GONE);
            }
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder vHolder = (NormalViewHolder) holder;
            vHolder.tv_name.setText(contact.getNickName());
            vHolder.tv_number.setText(contact.getPhone());
            // In this style only the appreciate view carries the contact tag; the avatar gets
            // none.
            vHolder.tv_appreciate.setTag(R.string.tag_obj, contact);
            bindAvatar(vHolder.avatar, contact.getAvatar());
        } else if (holder instanceof TFContractViewHolder) {
            TFContractViewHolder vHolder = (TFContractViewHolder) holder;
            // The count shown is dividerPosition itself, formatted into the text through %s.
            vHolder.tvNumber.setText(String.format("%s 位通讯录好友正在这里做书", dividerPosition));
        }

    }


    /**
     * A null or empty avatar URL skips the image load and shows the default image.
     */
    private void bindAvatar(ImageView avatar, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Loads the URL through Glide with a circle crop, and falls back to the default image
            // if the load fails.
            DrawableRequestBuilder rb = Glide.with(context).load(url);
            rb.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
            rb.error(R.drawable.book_back_default);
            rb.into(avatar);
        } else {
            // Clearing cancels any earlier load aimed at this recycled view, so it cannot later
            // overwrite the default image set next.
            Glide.clear(avatar);
            avatar.setImageResource(R.drawable.book_back_default);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_TF, TYPE_NORMAL and TYPE_NEXT each get their own layout. Type 0 and any unknown
        // type fall to the last branch and get the layout with a divider.
        if (viewType == TYPE_TF) {
            View view = inflater.inflate(R.layout.item_contract_tf, parent, false);
            return new TFContractViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_not_contract_tf, parent, false);
            return new NotContractViewHolder(view);
        } else if (viewType == TYPE_NEXT) {
            View view = inflater.inflate(R.layout.item_contract, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_contract_normal, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Holder for type 0 rows; it alone has the divider view.
     */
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

    /**
     * Holder for TYPE_TF rows; it shows only the count text.
     */
    static class TFContractViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contract_number)
        TextView tvNumber;

        public TFContractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_NEXT rows; it has the same fields as ViewHolder but no divider.
     */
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

    /**
     * No views are bound, so these rows show their layout unchanged for every contact.
     */
    static class NotContractViewHolder extends RecyclerView.ViewHolder {
        public NotContractViewHolder(View itemView) {
            super(itemView);
        }
    }
}
