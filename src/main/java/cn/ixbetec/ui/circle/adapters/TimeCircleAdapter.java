/*
 * Shows a RecyclerView list of circles split into a created group and a joined group, each led by
 * a title row. Callers pass both lists to mergeItems, which feeds the private GroupedItems store;
 * every position lookup (view type, binding, getCircleObj) goes through that store, created rows
 * first and then joined rows. Header rows are CircleItemResponse objects with state -98 or -99,
 * while item rows use their state to pick a pending or reject overlay. Item holders forward clicks
 * to a CircleItemListener, which must be set before the holders are created.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ixbetec.R;
import cn.ixbetec.core.manager.unread.UnreadManager;
import cn.ixbetec.support.api.models.circle.CircleItemResponse;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.ui.circle.fragments.CircleItemListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter of the circle list, grouped into created and joined circles with a header per group.
 */
public class TimeCircleAdapter extends BaseRecyclerAdapter<CircleItemResponse> {

    /**
     * Copied into each item holder when it is created, so replacing it later does not reach
     * holders already built.
     */
    private CircleItemListener clickListener;
    /**
     * Both overlays use black at alpha 0xb2 (178 of 255, about 70% opaque) as background, set once
     * per holder in createDataViewHolder.
     */
    private static int pendingBgColor = Color.argb(0xb2, 0, 0, 0);
    private static int rejectBgColor = Color.argb(0xb2, 0, 0, 0);

    public TimeCircleAdapter(Context context, List<CircleItemResponse> data) {
        super(context, data);
    }

    /**
     * Holds the rows that positions refer to; it is kept apart from the base class data list,
     * which clearItems empties alongside it.
     */
    private GroupedItems items = new GroupedItems();
    //returns the state of the item at the position
    private int isHeaderPosition(int position) {
        // bindDataViewHolder passes this state to updateStateViews to choose the overlay.
        return getItem(position).getState();
    }

    /**
     * Appends to the grouped store rather than replacing it, and returns a new list of everything
     * stored so far, header rows included. Example: a first call with created [A, B] and joined
     * [C] returns [H-98, A, B, H-99, C]; a second call with created [D] and joined [] then returns
     * [H-98, A, B, D, H-99, C].
     */
    public List<CircleItemResponse> mergeItems(List<CircleItemResponse> createdItems,
                                               List<CircleItemResponse> joinedItems) {
        items.addItems(createdItems, joinedItems);
        List<CircleItemResponse> mergedItems = new ArrayList<CircleItemResponse>();
        mergedItems.addAll(items.myCreatedItems);
        mergedItems.addAll(items.myJoinedItems);
        return mergedItems;
    }

    /**
     * Clearing both stores together means the next mergeItems starts with empty groups and adds
     * the headers again.
     */
    public void clearItems() {
        this.data.clear();
        items.clear();
    }
    @Override
    public int getDataItemViewType(int position) {
        // -98 and -99 mark the group headers
        if (getItem(position).getState() == -98
                || getItem(position).getState() == -99) {
            // 2 selects the title layout in createDataViewHolder; 1 selects the circle item
            // layout.
            return 2;
        }
        return 1;
    }

    public CircleObj getCircleObj(int position) {
        if (getItem(position) == null) {
            return null;
        }
        return getItem(position).getCircleInfo();
    }

    public CircleItemResponse getItem(int position) {
        // Resolves through GroupedItems, so positions count the header rows; a position past the
        // end throws IndexOutOfBoundsException from the joined list.
        return items.getItemAt(position);
    }
    public void setListener(CircleItemListener listener) {
        this.clickListener = listener;
    }
    /**
     * Creates the holder for a circle item or for a group header.
     *
     * @param parent   the parent collection.
     * @param viewType a constant which got in {@link #getDataItemViewType(int)}.
     * @return the created ViewHolder for you to upcast.
     */
    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_time_circle_item, parent, false);
            ViewHolder myHolder = new ViewHolder(view);
            viewHolder = myHolder;
            myHolder.llPending.setBackgroundColor(pendingBgColor);
            myHolder.llReject.setBackgroundColor(rejectBgColor);
            // The holder itself handles clicks on the three action views and the content area,
            // dispatching by view id in onClick.
            myHolder.tvCancelApply.setOnClickListener(myHolder);
            myHolder.tvAgain.setOnClickListener(myHolder);
            myHolder.tvSetDisappear.setOnClickListener(myHolder);
            myHolder.rlContent.setOnClickListener(myHolder);
            myHolder.listener = this.clickListener;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myHolder.ivAvatar.getLayoutParams();
            // The margin value is in pixels, not density-independent units.
            params.topMargin = 10;
            myHolder.ivAvatar.setLayoutParams(params);
            // INVISIBLE hides the avatar but keeps its space in the layout, so the views placed
            // around it stay where they are.
            myHolder.ivAvatar.setVisibility(View.INVISIBLE);
            // Sets the bottom padding to the size_24 dimension in pixels and sets left, top and
            // right padding to zero.
            myHolder.tvGroupName.setPadding(0, 0, 0
                    , myHolder.tvGroupName.getResources().getDimensionPixelSize(R.dimen.size_24)
            );
        } else {//create the header
            View view = inflater.inflate(R.layout.item_time_circle_title, parent, false);
            viewHolder = new TitleViewHolder(view);
        }
        return viewHolder;
    }
    /**
     * Binds either the title of a group header or the infos of a circle item.
     *
     * @param holder  the ViewHolder for you to downcast.
     * @param position the position for the value.
     */
    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows only get a title: state -98 gives the created-group title and -99 the
        // joined-group title.
        if (getDataItemViewType(position) == 2) {//set the title information of header
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            if (getItem(position).getState() == -98) {
                titleHolder.tvTitle.setText("我创建的");
            } else if (getItem(position).getState() == -99) {
                titleHolder.tvTitle.setText("我加入的");
            }
        } else {
            final ViewHolder itemHolder = (ViewHolder) holder;
            CircleObj obj = getCircleObj(position);
            // default_bg_schoolmate is passed to ImageLoader as the default image for the cover.
            ImageLoader.load(obj.getCoverImg(), itemHolder.ivCover, R.mipmap.default_bg_schoolmate);
            itemHolder.tvGroupName.setText(obj.getCircleName());
            itemHolder.tvGroupId.setText(String.valueOf(obj.getCircleId()));
            itemHolder.tvMemberCount.setText(String.valueOf(obj.getMemberCount()));
            itemHolder.tvImageCount.setText(String.valueOf(obj.getImgCount()));
            updateStateViews(isHeaderPosition(position), itemHolder);
            // An empty or null badge text hides the count view; any other text is shown in it.
            String unread = UnreadManager.getUnreadBadge(2, obj.getCircleId());
            if (TextUtils.isEmpty(unread)) {
                itemHolder.tvNewCount.setVisibility(View.GONE);
            } else {
                itemHolder.tvNewCount.setVisibility(View.VISIBLE);
                itemHolder.tvNewCount.setText(unread);
            }
        }
    }
    /**
     * Returns no animators for the given item view.
     *
     * @param view the view which got from the returned
     *             {@link android.support.v7.widget.RecyclerView.ViewHolder#itemView}.
     * @return an empty array.
     */
    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Keeps the two groups in display order, each starting with its header row once it holds any
     * items; positions run through the created group first and then continue into the joined
     * group.
     */
    private static class GroupedItems {

        private List<CircleItemResponse> myCreatedItems = new LinkedList<>();

        private List<CircleItemResponse> myJoinedItems = new LinkedList<>();

        private void ensureJoinedHeader(List<CircleItemResponse> myJoinedItems) {
            // A header is added only when the incoming list has items and the group is still
            // empty, so repeated calls never add a second header, and an empty first batch leaves
            // the group without one until items arrive.
            if (myJoinedItems != null && myJoinedItems.size() > 0 &&
                    this.myJoinedItems.size() == 0) {
                CircleItemResponse header = new CircleItemResponse();
                header.setState(-99);
                this.myJoinedItems.add(header);
            }
        }

        public void clear() {
            myCreatedItems.clear();
            myJoinedItems.clear();
        }

        public void addItems(List<CircleItemResponse> myCreatedItems,
                             List<CircleItemResponse> myJoinedItems) {
            // Each header check must run before its addAll: afterwards the group is no longer
            // empty, so the header would never be added and could not sit at index 0.
            ensureCreatedHeader(myCreatedItems);
            this.myCreatedItems.addAll(myCreatedItems);
            ensureJoinedHeader(myJoinedItems);
            this.myJoinedItems.addAll(myJoinedItems);
        }

        private void ensureCreatedHeader(List<CircleItemResponse> myCreatedItems) {
            // Same rule as ensureJoinedHeader, with state -98 for the created group.
            if (myCreatedItems != null && myCreatedItems.size() > 0 &&
                    this.myCreatedItems.size() == 0) {
                CircleItemResponse header = new CircleItemResponse();
                header.setState(-98);
                this.myCreatedItems.add(header);
            }
        }

        public CircleItemResponse getItemAt(int position) {
            // Example: with 3 created rows and 2 joined rows, position 2 returns created row 2 and
            // position 4 returns joined row 1. LinkedList.get walks the list, so each lookup takes
            // time that grows with the position.
            if (position < myCreatedItems.size()) {
                return myCreatedItems.get(position);
            }
            return myJoinedItems.get(position - myCreatedItems.size());
        }
    }
    // state 0 shows the pending layer, state 2 the reject layer
    private void updateStateViews(int state, ViewHolder holder) {
        // Every branch sets both overlays, because a recycled holder may still show the layer of
        // the row it last displayed.
        switch (state) {
            case 0:
                holder.llPending.setVisibility(View.VISIBLE);
                holder.llReject.setVisibility(View.GONE);
                break;
            case 2:
                holder.llPending.setVisibility(View.GONE);
                holder.llReject.setVisibility(View.VISIBLE);
                break;
            default:
                holder.llPending.setVisibility(View.GONE);
                holder.llReject.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Header row holder; ButterKnife fills its single TextView from tv_title.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
        }
    }

    /**
     * Item row holder; besides its bound views it carries the click listener copied from the
     * adapter and handles its own clicks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.tv_new_count)
        TextView tvNewCount;

        @BindView(R.id.tv_group_name)
        TextView tvGroupName;

        @BindView(R.id.tv_group_id)
        TextView tvGroupId;

        @BindView(R.id.tv_member_count)
        TextView tvMemberCount;

        @BindView(R.id.tv_image_count)
        TextView tvImageCount;

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        @BindView(R.id.tv_cancel_apply)
        TextView tvCancelApply;

        @BindView(R.id.tv_again)
        TextView tvAgain;

        @BindView(R.id.tv_set_disappear)
        TextView tvSetDisappear;

        @BindView(R.id.ll_pending)
        LinearLayout llPending;

        @BindView(R.id.ll_reject)
        LinearLayout llReject;

        CircleItemListener listener;

        ViewHolder(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position as currently laid out, counting the group
            // header rows, so receivers should resolve it through getItem or getCircleObj.
            final int position = getLayoutPosition();
            if (listener != null) {
                // Maps each view id to one listener callback, and only rl_content also passes the
                // clicked view; clicks are ignored when no listener was set before the holder was
                // created.
                switch (v.getId()) {
                    case R.id.tv_set_disappear:
                        listener.onCircleQuit(position);
                        break;
                    case R.id.tv_again:
                        listener.onCircleInfoClick(position);
                        break;
                    case R.id.tv_cancel_apply:
                        listener.onCircleDismiss(position);
                        break;
                    case R.id.rl_content:
                        listener.onCircleItemClick(position, v);
                        break;
                }
            }
        }
    }
}
