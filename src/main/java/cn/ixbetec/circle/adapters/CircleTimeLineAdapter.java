/*
 * Adapts a list of circle timeline events to RecyclerView rows, picking the row view from each
 * event's numeric event type. getViewType reads that type from the item, createItemViewHolder maps
 * it to an activity, book or dynamic holder (or a hidden empty holder), and bindItemViewHolder
 * maps the same type to the matching payload getter. Both mappings must agree, because binding
 * casts the holder by type. The public circleInfo field is shared state: it is tagged onto each
 * new row and written into type-7 time info at bind time, so it should be set before rows are
 * created.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.circle.views.TimeLineDynamicView;
import cn.ixbetec.circle.views.TimeLineNewActivityView;
import cn.ixbetec.circle.views.TimeLineNewBookView;
import cn.ixbetec.utils.anim.AnimatorUtils;

import java.io.Serializable;
import java.util.List;

public class CircleTimeLineAdapter extends BaseRecyclerAdapter<CircleTimeLineResponse> {

    /**
     * Circle the timeline belongs to; it is null until a caller assigns it and is read both when
     * holders are created and when type-7 rows are bound.
     */
    public CircleObj circleInfo;

    public CircleTimeLineAdapter(Context context, List<CircleTimeLineResponse> timeObjList) {
        super(context, timeObjList);
    }

    @Override
    public int getViewType(int position) {
        CircleTimeLineResponse circleTimeLineResponse = getItem(position);
        // The event type doubles as the RecyclerView view type, so a row is only recycled into a
        // holder made for the same event type.
        return circleTimeLineResponse.getEventType();
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return AnimatorUtils.getAnimators(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 创建圈子、添加联系人、创建活动、添加成员
        if (viewType == 8
                || viewType == 1
                || viewType == 2
                || viewType == 4) {
            holder = new TimeLineActivityHolder(new TimeLineNewActivityView(mContext));
        // 添加书、印刷书、印刷其他书
        } else if (viewType == 3
                || viewType == 5
                || viewType == 6) {
            holder = new TimeLineBookHolder(new TimeLineNewBookView(mContext));
        // 时光动态
        } else if (viewType == 7) {
            holder = new TimeLineDynamicHolder(new TimeLineDynamicView(mContext));
        } else {
            // 其他类型不显示
            View v = new View(mContext);
            v.setVisibility(View.GONE);
            // Unknown types get a GONE view so the row takes no space; binding falls through every
            // branch for them and only sets the data tag.
            holder = new EmptyHolder(v);
        }
        // 每个条目都带上当前圈子
        holder.itemView.setTag(2131624993, circleInfo);
        // The circle tag set just above records circleInfo as it is at creation; rebinding a
        // recycled holder does not refresh it.
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getViewType(position);
        CircleTimeLineResponse response = getItem(position);
        // Tags the row with its response so code holding only the view can recover the item.
        holder.itemView.setTag(R.id.item_data, response);

        // These type groups must match those in createItemViewHolder, since each branch casts the
        // holder to the class created there for that type.
        if (viewType == 8
                || viewType == 1
                || viewType == 2
                || viewType == 4) {
            TimeLineActivityHolder activityHolder = (TimeLineActivityHolder) holder;
            // Each activity type reads its own payload; for example type 2 passes
            // getCreateEventInfo() to the view.
            Serializable activity = null;
            if (viewType == 8) {
                activity = response.getCreateCircleInfo();
            } else if (viewType == 1) {
                activity = response.getAddContactInfo();
            } else if (viewType == 2) {
                activity = response.getCreateEventInfo();
            } else if (viewType == 4) {
                activity = response.getAddMemberInfo();
            }
            activityHolder.getActivityView().setData(activity);
        } else if (viewType == 3
                || viewType == 5
                || viewType == 6) {
            TimeLineBookHolder bookHolder = (TimeLineBookHolder) holder;
            Serializable activity = null;
            if (viewType == 3) {
                activity = response.getAddBookInfo();
            } else if (viewType == 5) {
                activity = response.getPrintBookInfo();
            } else if (viewType == 6) {
                activity = response.getPrintOtherBookInfo();
            }
            bookHolder.getBookView().setData(activity);
        } else if (viewType == 7) {
            TimeLineDynamicHolder dynamicHolder = (TimeLineDynamicHolder) holder;
            // Each bind writes the adapter's current circleInfo into the response's time info,
            // changing the shared list item; type-7 items need a non-null getTimeInfo().
            response.getTimeInfo().setCircleInfo(circleInfo);
            dynamicHolder.getDynamicView().setData(response.getTimeInfo());
        }
    }
}
