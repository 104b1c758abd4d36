/*
 * Feeds a RecyclerView with circles split into two sections, each headed by a title row. Items are
 * read from the CircleSectionData held in circleData, not from the base class list: getItem,
 * getViewType and bindData all go through getResponse, which asks circleData by position. A
 * response whose state is -98 or -99 becomes a title row (view type 2); any other state gives a
 * circle card (view type 1) whose overlays reflect the pending or rejected state. circleData is
 * filled only by combineLists in this class.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleItemResponse;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.circle.fragments.OnCircleItemClickListener;
import cn.ixbetec.managers.unread.UnReadManager;
import cn.ixbetec.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TimeCircleAdapter extends BaseRecyclerAdapter {
    /**
     * Section store that every position lookup reads; emptied together with mListData in clearData
     * and refilled by combineLists.
     */
    private CircleSectionData circleData = new CircleSectionData();
    /**
     * Black at alpha 178 of 255, about 70% opaque; both overlays use the same shade.
     */
    private static int pendingBgColor = Color.argb(178, 0, 0, 0);
    private static int rejectBgColor = Color.argb(178, 0, 0, 0);

    private OnCircleItemClickListener listener;

    @Override
    public Object getItem(int position) {
        // Returns the sectioned response rather than an entry of the base list, so positions index
        // into circleData.
        return getResponse(position);
    }

    public TimeCircleAdapter(Context context, final List list) {
        super(context, list);
    }

    /**
     * Empties the base list and the section store together; no notify call is made here, so the
     * caller has to refresh the view.
     */
    public void clearData() {
        mListData.clear();
        circleData.clear();
    }

    /**
     * Arranges both inputs into circleData and returns a new list holding the first section's
     * items followed by the second's; adding to or removing from the returned list does not change
     * circleData.
     */
    public List<CircleItemResponse> combineLists(List<CircleItemResponse> listA, List<CircleItemResponse> listB) {
        //整理数据
        circleData.arrange(listA, listB);
        List<CircleItemResponse> listCombined = new ArrayList<>();
        listCombined.addAll(circleData.firstSection);
        listCombined.addAll(circleData.secondSection);
        return listCombined;
    }

    public void setListener(OnCircleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is a circle card; every other value, which is 2 from getViewType, gets the title
        // row layout.
        if (viewType == 1) {

            View view = mLayoutInflater.inflate(R.layout.view_circle_item, parent, false);
            TimeCircleAdapter$ViewHolder circleViewHolder = new TimeCircleAdapter$ViewHolder(view);

            // Setup that does not depend on the item is done once per holder here instead of on
            // every bind: overlay colours, click wiring to the holder itself and the listener
            // reference.
            circleViewHolder.llPending.setBackgroundColor(pendingBgColor);
            circleViewHolder.llReject.setBackgroundColor(rejectBgColor);
            circleViewHolder.tvCancelApply.setOnClickListener(circleViewHolder);
            circleViewHolder.tvAgain.setOnClickListener(circleViewHolder);
            circleViewHolder.tvSetDisappear.setOnClickListener(circleViewHolder);
            circleViewHolder.rlContent.setOnClickListener(circleViewHolder);
            // The listener is copied at creation, so setListener has to be called before holders
            // are made; a holder created earlier keeps the old value.
            circleViewHolder.listener = listener;

            // The cast requires the avatar's parent in view_circle_item to be a RelativeLayout;
            // any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleViewHolder.ivAvatar.getLayoutParams();
            layoutParams.topMargin = 10;
            circleViewHolder.ivAvatar.setLayoutParams(layoutParams);
            // The avatar keeps its space but is not drawn, and bindData never makes it visible.
            circleViewHolder.ivAvatar.setVisibility(View.INVISIBLE);
            // Bottom padding equals R.dimen.view_min_height, converted to whole pixels.
            circleViewHolder.tvGroupName.setPadding(0, 0, 0, circleViewHolder.tvGroupName.getResources().getDimensionPixelSize(R.dimen.view_min_height));
            holder = circleViewHolder;
        } else {
            View view = mLayoutInflater.inflate(R.layout.view_circle_create_or_join, parent, false);
            TimeCircleAdapter$TitleViewHolder vh = new TimeCircleAdapter$TitleViewHolder(view);
            holder = vh;
        }
        return holder;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder absHolder, int position) {


        // Type 2 rows only carry a title; every other row is a card and is cast to the card
        // holder.
        int viewType = getViewType(position);
        if (viewType == 2) {
            TimeCircleAdapter$TitleViewHolder holder = (TimeCircleAdapter$TitleViewHolder) absHolder;
            // getViewType returns 2 only for -98 and -99, so one of these two branches always sets
            // the title text.
            if (getResponse(position).getState() == -98) {
                holder.tvTitle.setText("我创建的");
            } else if (getResponse(position).getState() == -99) {
                holder.tvTitle.setText("我加入的");
            }
        } else {
            TimeCircleAdapter$ViewHolder halfViewHolder = (TimeCircleAdapter$ViewHolder) absHolder;
            CircleObj circleObj = getCircleObj(position);
            ImageLoader.display(circleObj.getCoverImg(), halfViewHolder.ivCover, R.drawable.circle_default_logo);
            halfViewHolder.tvGroupName.setText(circleObj.getCircleName());
            // Numbers are turned into strings first because setText with an int would treat it as
            // a string resource id.
            halfViewHolder.tvGroupId.setText(String.valueOf(circleObj.getCircleId()));
            halfViewHolder.tvMemberCount.setText(String.valueOf(circleObj.getMemberCount()));
            halfViewHolder.tvImageCount.setText(String.valueOf(circleObj.getImgCount()));

            // The state comes from the response, not from the CircleObj.
            int state = getItemState(position);
            updateStatusViews(state, halfViewHolder);

            // A null or empty count hides the badge; any other string is shown as it is.
            String countStr = UnReadManager.getUnreadCount(2, circleObj.getCircleId());
            if (TextUtils.isEmpty(countStr)) {
                halfViewHolder.tvNewCount.setVisibility(View.GONE);
            } else {
                halfViewHolder.tvNewCount.setVisibility(View.VISIBLE);
                halfViewHolder.tvNewCount.setText(countStr);
            }
        }

    }

    private int getItemState(int position) {
        return getResponse(position).getState();
    }

    /**
     * State 0 shows only the pending overlay, 2 only the reject overlay, and any other value hides
     * both; every case sets both overlays because a recycled holder may still show the previous
     * row's state.
     */
    private void updateStatusViews(int state, TimeCircleAdapter$ViewHolder halfViewHolder) {
        switch (state) {
            case 0:// 等待
                halfViewHolder.llPending.setVisibility(View.VISIBLE);
                halfViewHolder.llReject.setVisibility(View.GONE);
                break;
            case 2:// 拒绝
                halfViewHolder.llPending.setVisibility(View.GONE);
                halfViewHolder.llReject.setVisibility(View.VISIBLE);
                break;
            default:
                halfViewHolder.llReject.setVisibility(View.GONE);
                halfViewHolder.llPending.setVisibility(View.GONE);
                break;
        }
    }

    // 状态 -99、-98 为分组标题项
    @Override
    public int getViewType(int position) {
        // For example, a response with state -98 gives 2 and one with state 1 gives 1.
        return getResponse(position).getState() == -99 || getResponse(position).getState() == -98 ? 2 : 1;
    }

    public CircleItemResponse getResponse(int position) {
        return circleData.getItem(position);
    }

    public CircleObj getCircleObj(int position) {
        // A null response gives a null CircleObj instead of throwing.
        if (getResponse(position) == null) {
            return null;
        }
        return getResponse(position).getCircleInfo();
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // An empty array, so no animators are supplied for items.
        return new Animator[0];
    }


}
