/*
 * Shows a list of users as avatar-and-name rows, with up to two extra add slots placed before the
 * users. getItemCount and getItemViewType decide the layout from the list size alone: no users
 * gives one add slot, one to four users give two, exactly five give one, and six or more give
 * none. onBindViewHolder reads the type back and, for user rows, subtracts the same number of
 * leading slots to find the user. The list is held by reference, so changes to it show only after
 * the adapter is notified.
 */
package cn.ixbetec.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.drawables.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 加入品鉴adapter
 */
public class AddAdmireAdapter extends RecyclerView.Adapter<AddAdmireAdapter$AddAdmireViewHolder> {
    /**
     * Used as the Glide request context for loading user avatars.
     */
    private final Activity activity;
    /**
     * Holds only the users; the add slots are not stored here but computed from its size.
     */
    private final List<UserObj> users;
    /**
     * Read only while binding, so rows already on screen show a changed value only once they are
     * bound again.
     */
    private boolean deletable;

    public AddAdmireAdapter(Activity activity, List<UserObj> users) {
        this.activity = activity;
        this.users = users;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public AddAdmireAdapter$AddAdmireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type uses the same item layout, and viewType is ignored; onBindViewHolder alone
        // makes the slots differ.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968819, parent, false);
        return new AddAdmireAdapter$AddAdmireViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(AddAdmireAdapter$AddAdmireViewHolder holder, int position) {
        // The type is recomputed from position and list size, and stored as a tag on the avatar
        // view so code holding that view can tell an add slot from a user row.
        int type = getItemViewType(position);
        holder.ivAdmireHead.setTag(2131231568, type);
        switch (type) {
            case 0:
                //添加品鉴人
                holder.ivAdmireHead.setImageResource(2130837800);
                holder.tvAdmireName.setText(2131230954);
                holder.tvAdmireName.setTextColor(Color.parseColor("#ff666666"));
                // The delete icon is hidden in both add slots because a recycled holder may still
                // show it from an earlier user row.
                holder.ivDelete.setVisibility(View.GONE);
                break;
            case 1:
                //添加主创
                holder.ivAdmireHead.setImageResource(2130837801);
                holder.tvAdmireName.setText(2131231487);
                holder.tvAdmireName.setTextColor(Color.parseColor("#ff666666"));
                holder.ivDelete.setVisibility(View.GONE);
                break;
            case 2:
                //品鉴人列表
                int position1 = position;
                // _temp is the number of add slots ahead of the users, matching getItemCount: with
                // 3 users positions 2, 3 and 4 map to users 0, 1 and 2; with 5 users positions 1
                // to 5 map to users 0 to 4; with 6 or more it stays 0.
                int _temp = 0;
                if (users.size() > 0 && users.size() < 5) {
                    _temp = 2;
                } else if (users.size() == 5) {
                    _temp = 1;
                }
                // The avatar below is loaded by Glide with a CircleTransformation, using drawables
                // built by AvatarPlaceholder from the nickname.
                UserObj userObj = users.get(position1 - _temp);

                //头像
                Glide.with(activity)
                        .load(userObj.getAvatar())
                        .a(AvatarPlaceholder.placeholder(userObj.getNickName()))
                        .b(AvatarPlaceholder.placeholder(userObj.getNickName()))
                        .a()
                        .a(new CircleTransformation(activity))
                        .into(holder.ivAdmireHead);
                holder.tvAdmireName.setText(userObj.getNickName());
                // The user is tagged on both the avatar and the delete icon under the same key, so
                // either view's tag gives back the user of this row.
                holder.ivAdmireHead.setTag(2131231570, userObj);

                // The delete icon appears only on user rows, and only while deletable is true.
                holder.ivDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
                holder.ivDelete.setTag(2131231570, userObj);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int resultType = 0;

        // Types 0 and 1 are the two add slots and type 2 is a user row; with one to four users
        // both add slots lead, with five only type 1 leads, and with none the single item is type
        // 0.
        switch (users.size()) {
            case 0:
                resultType = 0;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                switch (position) {
                    case 0:
                        resultType = 0;
                        break;
                    case 1:
                        resultType = 1;
                        break;
                    default:
                        resultType = 2;
                        break;
                }
                break;
            case 5:
                switch (position) {
                    case 0:
                        resultType = 1;
                        break;
                    default:
                        resultType = 2;
                        break;
                }
                break;
            default:
                resultType = 2;
                break;
        }

        return resultType;
    }

    @Override
    public int getItemCount() {
        int size = 0;

        // Example counts: 0 users give 1 item, 3 give 5, 5 give 6, 6 give 6. This must stay in
        // step with getItemViewType and the offset in onBindViewHolder, or user lookups go out of
        // range.
        switch (users.size()) {
            case 0:
                size = 1;
                break;
            case 5:
                size = users.size() + 1;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                size = users.size() + 2;
                break;
            default:
                size = users.size();
                break;
        }

        return size;
    }
}
