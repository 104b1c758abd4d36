/*
 * Shows a RecyclerView strip of contact avatars, each with a delete icon, from a list held by
 * reference. onCreateViewHolder inflates the cell and records the Context that onBindViewHolder
 * later passes to Glide, so binding relies on at least one holder having been created first. Each
 * delete icon carries its contact under R.string.item_data.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

public class ContactsItemsAdapter extends RecyclerView.Adapter<ContactsItemsAdapter$CircleContactsViewHolder> {

    /**
     * final only fixes the reference. The list itself can still change, and getItemCount reads its
     * current size on every call.
     */
    private final List<CircleContactObj> items;
    private Context context;

    public ContactsItemsAdapter(List<CircleContactObj> items) {
        this.items = items;
    }

    @Override
    public ContactsItemsAdapter$CircleContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_circle_face_admire_item, parent, false);

        return new ContactsItemsAdapter$CircleContactsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ContactsItemsAdapter$CircleContactsViewHolder holder, int position) {
        final CircleContactObj circleContactObj = items.get(position);
        // The name label is always hidden and the delete icon always shown, so every cell shows
        // only the avatar and the delete icon.
        holder.tvAdmireName.setVisibility(View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);

        Glide.with(context)
                .load(circleContactObj.getAvatar())
                .a(AvatarPlaceholder.fromName(circleContactObj.getRealName()))
                .a()
                .b(AvatarPlaceholder.fromName(circleContactObj.getRealName()))
                .a(new CircleTransformation(context))
                .into(holder.ivAdmireHead);
        // The contact is attached to the delete icon rather than the row, so code holding only
        // that icon can reach its contact without a position.
        holder.ivDelete.setTag(R.string.item_data, circleContactObj);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
