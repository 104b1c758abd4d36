/*
 * Shows a user list in a RecyclerView, placing up to two action cells in front of the users: an
 * "add" cell (type 0) and a "remove" cell (type 1). getItemCount and getItemViewType both work out
 * the layout from the current list size. onBindViewHolder reverses the same arithmetic to map a
 * row position back to a list index. Rows are tagged with their view type and, for user rows, with
 * the UserObj, so whoever handles the views can tell them apart.
 */
package cn.ixbetec.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class AddAdmireAdapter extends RecyclerView.Adapter<AddAdmireAdapter.AddAdmireViewHolder> {

    /**
     * The caller's list is kept as is, so changes the caller makes to it alter the layout on the
     * next count or bind.
     */
    private final List<UserObj> admireUsers;
    private final Activity activity;
    /**
     * This flag only affects user rows (type 2). The setter triggers no refresh, so rows that are
     * already bound keep their old delete icon until they are bound again.
     */
    private boolean showDelete;


    public AddAdmireAdapter(Activity activity, List<UserObj> admireUsers) {
        this.activity = activity;
        this.admireUsers = admireUsers;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public int getItemCount() {
        // The count rules are: 0 users gives 1 row (add only), 1 to 4 users gives n+2 rows, 5
        // users gives 6 rows (remove plus users), and more than 5 gives just the users. For
        // example, 3 users give 5 rows: add, remove, and three users.
        int num = admireUsers.size();
        if (num == 0) {
            return 1;
        } else if (num == 5) {
            return num + 1;
        } else if (num > 0 && num < 5) {
            return num + 2;
        } else {
            return num;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view types must agree with getItemCount. With 3 users, position 0 is type 0,
        // position 1 is type 1, and positions 2 to 4 are type 2. With 5 users, only position 0 is
        // type 1. With more than 5, every row is type 2.
        int num = admireUsers.size();
        if (num == 0) {
            return 0;
        } else if (num > 0 && num < 5) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else {
                return 2;
            }
        } else if (num == 5 && position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(AddAdmireViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Every row stores its view type under tag_ex, so action cells and user cells can be told
        // apart from the view alone.
        holder.ivAdmireHead.setTag(R.string.tag_ex, viewType);
        switch (viewType) {
            case 0:
                holder.ivAdmireHead.setImageResource(R.drawable.ic_admire_add);
                holder.tvAdmireName.setText(R.string.add_special_admire);
                holder.tvAdmireName.setTextColor(Color.parseColor("#ff666666"));
                // The delete icon is hidden on action cells because a recycled view may have been
                // a user row that showed it.
                holder.ivDelete.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivAdmireHead.setImageResource(R.drawable.ic_admire_remove);
                holder.tvAdmireName.setText(R.string.remove_special_admire);
                holder.tvAdmireName.setTextColor(Color.parseColor("#ff666666"));
                holder.ivDelete.setVisibility(View.GONE);
                break;
            case 2:
                int num = admireUsers.size();
                // The offset skips the leading action cells. With 3 users, position 2 minus 2
                // gives index 0. With 5 users, position 1 minus 1 gives index 0. With more than 5
                // users the offset stays 0.
                int offset = 0;
                if (num > 0 && num < 5) {
                    offset = 2;
                } else if (num == 5) {
                    offset = 1;
                }
                UserObj user = admireUsers.get(position - offset);
                DrawableRequestBuilder requestBuilder = Glide.with(activity).load(user.getAvatar());
                // A drawable built from the nickname is shown while the avatar loads and also if
                // the load fails.
                requestBuilder.placeholder(TextLinkBuilder.buildLink(user.getNickName()));
                requestBuilder.error(TextLinkBuilder.buildLink(user.getNickName()));
                requestBuilder.centerCrop();
                // The circle crop is applied after the center crop, so the avatar fills a round
                // frame.
                requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)});
                requestBuilder.into(holder.ivAdmireHead);
                holder.tvAdmireName.setText(user.getNickName());
                // The same user is tagged on both the head and the delete icon, so either view
                // leads back to the row's data.
                holder.ivAdmireHead.setTag(R.string.tag_obj, user);
                holder.ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                holder.ivDelete.setTag(R.string.tag_obj, user);
                break;
            default:
                break;
        }


    }

    @Override
    public AddAdmireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_admire, parent, false);
        return new AddAdmireViewHolder(view);
    }

    /**
     * The fields are package-private so the separate binding class can assign them.
     */
    public class AddAdmireViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_admire_head)
        ImageView ivAdmireHead;
        @BindView(R.id.tv_admire_name)
        TextView tvAdmireName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public AddAdmireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
