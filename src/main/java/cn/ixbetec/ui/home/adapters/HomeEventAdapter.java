/*
 * Feeds a home-screen list where each row's view type equals its adapter position. The row whose
 * position matches userViewType shows a horizontal strip of recommended users, and every other row
 * shows one event with an image, a category and a title. The strip is driven by a nested
 * HomeRecommendUserAdapter, built once in the constructor over the same user list that this
 * adapter keeps. Because both adapters share that list, changes to it appear in the strip after
 * the next bind of the strip row.
 */
package cn.ixbetec.ui.home.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class HomeEventAdapter extends BaseRecyclerAdapter<EventItem> {

    /**
     * This is the same list object handed to the nested user adapter, and its size decides whether
     * the strip is shown.
     */
    List<HomeRecommendUserObj> recommendUsers;
    /**
     * Position of the strip row; because view types are positions, it is compared both to viewType
     * and to position.
     */
    int userViewType;
    HomeRecommendUserAdapter userAdapter;
    /**
     * Starts false and is set once the strip RecyclerView has its layout manager, divider and
     * adapter.
     */
    boolean userAdapterBound;

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with no parent, so the inflater applies no layout params from
        // a parent ViewGroup.
        if (viewType == userViewType) {

            View view = inflater.inflate(R.layout.view_home_recommend_user, null);
            return new UserViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_event, null);
            return new ViewHolder(view);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == userViewType) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;

            // An empty user list hides the nested list but still keeps the row itself.
            if (recommendUsers.size() > 0) {
                userViewHolder.rvList.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.rvList.setVisibility(View.GONE);
            }

            // Each pass through the else branch would add another divider, so the flag turns true
            // once the strip is set up.
            if (userAdapterBound) {
                // Later binds only refresh the nested adapter, for example after recommendUsers
                // has gained items.
                userAdapter.notifyDataSetChanged();
            } else {
                userViewHolder.rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                userViewHolder.rvList.addItemDecoration(new VerticalDividerItemDecoration
                        .Builder(context)
                        .size(context.getResources().getDimensionPixelSize(R.dimen.view_space_normal))
                        .colorResId(R.color.bg_alpha)
                        .build());
                userViewHolder.rvList.setAdapter(userAdapter);
                userAdapterBound = true;
            }
        } else {
            EventItem eventItem = data.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCategory.setText(eventItem.getCategory());
            viewHolder.tvTitle.setText(eventItem.getTitle());

            // The event is kept on the root view under the tag_obj key, where any code holding
            // that view can read it.
            viewHolder.llRoot.setTag(R.string.tag_obj, eventItem);
            // Glide crops the image to fill the ratio view and shows the default holder image both
            // while loading and when loading fails.
            Glide.with(context).load(eventItem.getImgUrl())
                    .centerCrop()
                    .placeholder((R.drawable.bg_default_holder_img))
                    .error(R.drawable.bg_default_holder_img)
                    .into(viewHolder.ivImg);
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Each position is its own view type, so position 3 gets type 3; this is why the strip row
        // is found by matching userViewType.
        return position;
    }

    public HomeEventAdapter(Context context, List<EventItem> events, List<HomeRecommendUserObj> users, int userViewType) {
        super(context, events);
        recommendUsers = users;
        userAdapter = new HomeRecommendUserAdapter(context, users);
        this.userViewType = userViewType;
    }

    /**
     * Holds the event row's views, which ButterKnife finds in the item view passed in.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RatioImageView ivImg;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the nested RecyclerView of the strip row.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
