/*
 * Shows contact search results in a RecyclerView, one row per SearchResultItem, with the user's
 * nickname, a round avatar and, in select mode 1, a checkbox. The checkbox reflects whether the
 * user is already in the hosting ContactActivity's selection. onCreateViewHolder builds every row
 * from one layout, and onBindViewHolder fills it and attaches the item to the row root.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.activities.ContactActivity;
import cn.ixbetec.api.models.SearchResultItem;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人适配器
 */
public class SearchContactAdapter extends BaseRecyclerAdapter<SearchResultItem> {
    /**
     * Only the value 1 shows the checkbox; any other value hides it.
     */
    private int selectMode;

    public SearchContactAdapter(Context context, List<SearchResultItem> items, int selectMode) {
        super(context, items);
        this.selectMode = selectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2130968961, null);
        return new SearchContactAdapter$ViewHolder(this, view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so every row reuses the same holder layout.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final SearchContactAdapter$ViewHolder holder = (SearchContactAdapter$ViewHolder) viewHolder;
        SearchResultItem resultItem = items.get(i);
        holder.tv_userName.setText(resultItem.getUserInfo().getNickName());
        // The chain receives the avatar URL, two nickname-based AvatarPlaceholder drawables, a
        // CircleTransformation and the holder's icon view.
        Glide.b(context)
                .a(resultItem.getUserInfo().getAvatar())
                .a(AvatarPlaceholder.fromName(resultItem.getUserInfo().getNickName()))
                .a()
                .b(AvatarPlaceholder.fromName(resultItem.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .a(holder.userIcon);

        if (selectMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // In select mode context must be a ContactActivity or this cast throws. Membership is
            // tested with UserObj equality through contains. With a null list, the checkbox keeps
            // whatever state it already had.
            ArrayList<UserObj> list = ((ContactActivity) context).getSelectedUsers();
            if (list != null)
                if (list.contains(resultItem.getUserInfo())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
        } else {
            // GONE rather than INVISIBLE, so the row is laid out without the checkbox's space.
            holder.checkBox.setVisibility(View.GONE);
        }
        // View.setTag(int, Object) requires the key to be a resource id. SearchResultAdapter and
        // SplitPrintAdapter use this same key to attach their items.
        holder.rlRoot.setTag(2131231570, resultItem);

    }
}
