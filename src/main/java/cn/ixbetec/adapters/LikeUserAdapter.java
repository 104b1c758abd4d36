/*
 * Shows liked users as avatars only, extending RecyclerView.Adapter directly. onCreateViewHolder
 * and onBindViewHolder hand off to createHolder and bindItem. Those methods inflate
 * item_praise_user_layout and load each user's avatar with Glide through a CircleTransformation.
 * Each avatar view is also tagged with its user info under a fixed key.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.LikeUserItem;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class LikeUserAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    private List<LikeUserItem> items = new ArrayList<>();

    public LikeUserAdapter(Context context, List<LikeUserItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when it moves.
        return position;
    }

    public LikeUserAdapter$ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_praise_user_layout, null);
        return new LikeUserAdapter$ViewHolder(view);
    }

    public void bindItem(LikeUserAdapter$ViewHolder view, int position) {
        LikeUserItem item = items.get(position);

        // The tag is set before the Glide load starts, so the user info can be read from the view
        // as soon as the row is bound.
        view.mLikeUserAvatar.setTag(2131231570, item.getUserInfo());

        Glide.with(context).load(item.getUserInfo().getAvatar())
                .a()
                .a(AvatarPlaceholder.defaultAvatar(item.getUserInfo().getNickName()))
                .b(AvatarPlaceholder.defaultAvatar(item.getUserInfo().getNickName()))
                .a(new Transformation[]{new CircleTransformation(context)})
                .into(view.mLikeUserAvatar);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LikeUserAdapter$ViewHolder) holder, position);
    }


}
