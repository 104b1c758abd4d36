/*
 * Renders the detail of a group time entry as a RecyclerView of mixed rows, choosing each row's
 * layout and binding from the item's getItemType value. The adapter shares its items list and
 * itemListener with the inner ExpandedBarViewHolder and ImageViewHolder. Their clicks look up the
 * item at their adapter position and report it through ItemUpdateListener.onItemUpdate. The
 * at-friends row hands its avatar grid to GroupTimeDetailMarkMemberAdapter and keeps its own
 * collapse state across clicks on the count label. setItems and the listener setters send no
 * change notification, so callers must refresh the RecyclerView themselves.
 */
package cn.ixbetec.ui.group.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.mvp.view.ItemUpdateListener;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.api.models.group.GroupTimeDetailItem;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class GroupTimeDetailAdapter extends RecyclerView.Adapter {

    /**
     * Backing list. getItems returns this same instance, and setItems refills it in place when it
     * is non-null, so the list given to the constructor is the one that gets changed.
     */
    private List<GroupTimeDetailItem> items;

    /**
     * Applied to the mark-member label of each at-friends row on bind; rows bound while it is null
     * get no listener from this adapter.
     */
    private View.OnClickListener markMemberClickListener;
    /**
     * Receives clicks from expand-bar and image rows; while it is null those clicks are dropped.
     */
    private ItemUpdateListener<GroupTimeDetailItem> itemListener;

    public GroupTimeDetailAdapter(List<GroupTimeDetailItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so the numbers items carry must match the
        // cases handled in onCreateViewHolder and onBindViewHolder.
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        // 1: text, 5: expand bar, 8: image, 6: @friends, others: divider
        switch (viewType) {
            case 1:
                vh = new TextContentViewHolder(layoutInflater.inflate(R.layout.item_group_time_detail_text_content, parent, false));
                break;
            case 5:
                vh = new ExpandedBarViewHolder(layoutInflater.inflate(R.layout.item_group_album_detail, parent, false));
                break;
            case 8:
                vh = new ImageViewHolder(layoutInflater.inflate(R.layout.item_group_album_detail_img, parent, false));
                break;
            case 6:
                vh = new AtFriendsViewHolder(layoutInflater.inflate(R.layout.item_group_time_detail_at_layout, parent, false));
                break;
            // Any type not listed above gets a plain divider row.
            default:
                vh = new DividerViewHolder(layoutInflater.inflate(R.layout.item_group_time_detail_divider, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupTimeDetailItem item = items.get(position);
        // Types with no branch below, such as divider rows, are shown exactly as inflated.
        int itemType = item.getItemType();
        if (itemType == 1) {
            TextContentViewHolder textHolder = (TextContentViewHolder) holder;
            // An empty or null title or content is set to GONE so it takes no space; setText still
            // runs with the value.
            textHolder.tvTitle.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
            textHolder.tvTitle.setText(item.getTitle());
            textHolder.tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            textHolder.tvContent.setText(item.getContent());
        } else if (itemType == 5) {
            ExpandedBarViewHolder barHolder = (ExpandedBarViewHolder) holder;
            // The title must be non-null here, because contains is called on it next.
            barHolder.tvGridItem.setText(item.getTitle());
            // A title containing 查看全部 picks the more_d arrow and marks the holder as not expanded;
            // any other title picks more_t and marks it expanded.
            boolean expanded = item.getTitle().contains("查看全部");
            int row = item.getRow();
            barHolder.ivArrow.setImageResource(expanded ? R.drawable.ic_album_detail_more_d : R.drawable.ic_album_detail_more_t);
            // The arrow shows and the row is clickable when row is above 4, or exactly 4 without
            // hasAll. For example, row 5 shows it, row 4 with hasAll true hides it, row 4 with
            // hasAll false shows it, and row 3 hides it and disables the row.
            if (row >= 4 && (row != 4 || !item.isHasAll())) {
                barHolder.ivArrow.setVisibility(View.VISIBLE);
                barHolder.itemView.setEnabled(true);
            } else {
                barHolder.ivArrow.setVisibility(View.GONE);
                barHolder.itemView.setEnabled(false);
            }
            // onClick later reports the negation of this flag, so a bar whose title contains 查看全部
            // sends true to onItemUpdate.
            barHolder.setExpanded(!expanded);
        } else if (itemType == 6) {
            AtFriendsViewHolder atHolder = (AtFriendsViewHolder) holder;
            // bindMarkMembers replaces this title with the member count whenever the list is
            // non-empty.
            atHolder.tvAtCount.setText(item.getTitle());
            atHolder.bindMarkMembers(item.getAtFriends());
            if (markMemberClickListener != null) {
                atHolder.tvMarkMember.setOnClickListener(markMemberClickListener);
            }
        } else if (itemType == 8) {
            ImageViewHolder imageHolder = ((ImageViewHolder) holder);
            ImageView ivGridItem = imageHolder.ivGridItem;
            // The item's width and height are applied unchanged as the image's size, replacing the
            // previous params each time the holder is rebound.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = item.getHeight();
            lp.width = item.getWidth();
            ivGridItem.setLayoutParams(lp);

            // Glide ties the load to the row's context, and loading into ivGridItem replaces any
            // earlier request for that view when the holder is recycled.
            Glide.with(imageHolder.itemView.getContext())
                    .load(item.getImgObj().getUrl())
                    .into(ivGridItem);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(ItemUpdateListener<GroupTimeDetailItem> itemListener) {
        this.itemListener = itemListener;
    }

    public void setMarkMemberClickListener(View.OnClickListener markMemberClickListener) {
        this.markMemberClickListener = markMemberClickListener;
    }

    public List<GroupTimeDetailItem> getItems() {
        return items;
    }

    public void setItems(List<GroupTimeDetailItem> items) {
        // With no list yet, the argument is adopted as is. Otherwise its contents are copied into
        // the existing list, so getItems keeps returning the same object.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * 展示@好友列表
     */
    static class AtFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gv_at_friends)
        NoScrollGridView gvAtFriends;
        @BindView(R.id.tv_at_count)
        TextView tvAtCount;
        @BindView(R.id.tv_mark_member)
        TextView tvMarkMember;

        /**
         * Created on the first bind with a non-empty list and reused for every later bind of this
         * holder.
         */
        private GroupTimeDetailMarkMemberAdapter markMemberAdapter;

        /**
         * Whether the grid shows all members. It starts false, flips on each click of the count
         * label, and is kept when the holder is rebound.
         */
        private boolean expanded;
        /**
         * Number of avatars shown while collapsed, fixed once in the constructor.
         */
        private int maxShownCount;

        AtFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row's context must be an Activity for this cast. A width above 750 gives 15
            // avatars in 5 columns, and anything else gives 12 in 4 columns, which is three full
            // rows either way.
            if (DisplayUtils.getScreenWidth((Activity) itemView.getContext()) > 750) {
                maxShownCount = 15;
                gvAtFriends.setNumColumns(5);
            } else {
                maxShownCount = 12;
                gvAtFriends.setNumColumns(4);
            }
        }

        public void bindMarkMembers(List<GroupNameLabelObj> list) {
            // A null or empty list hides both the grid and the count label.
            if (list != null && list.size() > 0) {

                if (markMemberAdapter == null) {
                    markMemberAdapter = new GroupTimeDetailMarkMemberAdapter(itemView.getContext(), list, maxShownCount, expanded);
                    gvAtFriends.setAdapter(markMemberAdapter);
                    // This listener is attached only once, when the grid adapter is created. It
                    // flips the flag, passes it to the grid adapter so the cell count changes, and
                    // rewrites the label.
                    tvAtCount.setOnClickListener(v -> {
                        expanded = !expanded;
                        markMemberAdapter.setExpanded(expanded);
                        updateCountText(list.size());
                    });
                } else {
                    // Later binds reuse the existing grid adapter with the new list, so the
                    // holder's expanded state carries over.
                    markMemberAdapter.setItems(list);
                    markMemberAdapter.notifyDataSetChanged();
                }
                updateCountText(list.size());
                gvAtFriends.setVisibility(View.VISIBLE);
                tvAtCount.setVisibility(View.VISIBLE);
            } else {
                gvAtFriends.setVisibility(View.GONE);
                tvAtCount.setVisibility(View.GONE);
            }
        }

        private void updateCountText(int count) {
            // The toggle text and arrow appear only when there are more members than fit
            // collapsed. With a limit of 12, 13 members give the 查看全部 text with a more_d arrow,
            // while 12 members give the plain count and a disabled label.
            if (count > maxShownCount) {
                tvAtCount.setText(String.format(Locale.getDefault(), !expanded ? "共圈出%d人，查看全部" : "共圈出%d人", count));
                Drawable img = ContextCompat.getDrawable(itemView.getContext(), expanded ? R.drawable.ic_album_detail_more_t : R.drawable.ic_album_detail_more_d);
                // setCompoundDrawables draws only within the drawable's bounds, so they are set to
                // its own minimum size.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvAtCount.setCompoundDrawables(null, null, img, null);
                tvAtCount.setEnabled(true);
            } else {
                tvAtCount.setText(String.format(Locale.getDefault(), "共圈出%d人", count));
                tvAtCount.setCompoundDrawables(null, null, null, null);
                // Disabling the label keeps its click listener from firing when there is nothing
                // to toggle.
                tvAtCount.setEnabled(false);
            }
        }
    }

    /**
     * 展示文字的ViewHolder
     */
    static class TextContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        TextContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 展示展开收缩的ViewHolder
     */
    class ExpandedBarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_grid_detail)
        TextView tvGridItem;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        /**
         * Set on each bind from the bar's title; onClick passes its negation to the listener.
         */
        private boolean expanded;

        public ExpandedBarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and onBindViewHolder disables it whenever the
            // arrow is hidden.
            itemView.setOnClickListener(this);
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an adapter position, so the click is
            // dropped rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // As an inner class, the holder reads the adapter's current items list and
            // itemListener directly.
            GroupTimeDetailItem item = items.get(position);
            if (itemListener != null) {
                itemListener.onItemUpdate(item, position, !expanded);
            }
        }
    }

    /**
     * 展示图片的ViewHolder
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_grid_item)
        ImageView ivGridItem;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GroupTimeDetailItem item = items.get(position);

            if (itemListener != null) {
                // Image clicks always pass false as the third argument.
                itemListener.onItemUpdate(item, position, false);
            }
        }
    }

    /**
     * 占位的ViewHolder, 仅展示一条分隔线
     */
    private static class DividerViewHolder extends RecyclerView.ViewHolder {
        /**
         * No fields are bound; the inflated divider layout is shown as is.
         */
        DividerViewHolder(View view) {
            super(view);
        }
    }
}
