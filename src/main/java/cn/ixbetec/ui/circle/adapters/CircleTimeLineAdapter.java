/*
 * Renders a circle's timeline as a RecyclerView list whose row type is each item's event type.
 * createDataViewHolder maps the event type to one of three custom views, or to a hidden zero-size
 * placeholder for unknown types, and tags every row with the shared circleObj. bindDataViewHolder
 * then uses the same type to pick the matching payload getter of CircleTimeLineResponse and passes
 * the result to the view's setData. Both switches must group the types the same way, because
 * binding casts the holder to the class chosen at creation.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.animation.ScaleAlphaAnimators;
import cn.ixbetec.ui.circle.views.TimeLineDynamicView;
import cn.ixbetec.ui.circle.views.TimeLineNewActivityView;
import cn.ixbetec.ui.circle.views.TimeLineNewBookView;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 时间线适配器
 */
public class CircleTimeLineAdapter extends BaseRecyclerAdapter<CircleTimeLineResponse> {
    /**
     * Circle attached to each row under R.id.circle_v when the row is created. It must be set
     * before rows are built, and rows already created keep the value they were given.
     */
    public CircleObj circleObj;

    public CircleTimeLineAdapter(Context context, List<CircleTimeLineResponse> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 1, 2, 4 and 8 share the activity view, 3, 5 and 6 share the book view, and 7 gets
        // the dynamic view. Any other value, such as 0 or 9, gets an invisible placeholder, so an
        // unknown event type yields an empty row.
        switch (viewType) {
            case 1:
            case 2:
            case 4:
            case 8:
                holder = new ActivityViewHolder(new TimeLineNewActivityView(context));
                break;
            case 3:
            case 5:
            case 6:
                holder = new BookViewHolder(new TimeLineNewBookView(context));
                break;
            case 7:
                holder = new DynamicViewHolder(new TimeLineDynamicView(context));
                break;
            default:
                View view = new View(context);
                view.setVisibility(View.GONE);
                holder = new EmptyViewHolder(view);
                break;
        }
        holder.itemView.setTag(R.id.circle_v, circleObj);
        return holder;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return ScaleAlphaAnimators.createScaleAlphaAnimators(view);
    }

    @Override
    public int getDataItemViewType(int position) {
        // The row type is the item's event type unchanged, so this one number selects both the
        // holder class and the payload bound later.
        return getItem(position).getEventType();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getDataItemViewType(position);
        Serializable object = null;
        CircleTimeLineResponse circleTimeLineResponse = getItem(position);
        // Stores the whole response on the row view under R.string.tag_obj, so code that handles
        // the row can reach its item without knowing the position.
        holder.itemView.setTag(R.string.tag_obj, circleTimeLineResponse);
        switch (viewType) {
            case 1:
            case 2:
            case 4:
            case 8:
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                // For example, an item with event type 4 is bound with getAddMemberInfo(). The
                // case labels keep object from staying null inside this group.
                if (viewType == 8) {
                    object = circleTimeLineResponse.getCreateCircleInfo();
                } else if (viewType == 1) {
                    object = circleTimeLineResponse.getAddContactInfo();
                } else if (viewType == 2) {
                    // 活动
                    object = circleTimeLineResponse.getCreateEventInfo();
                } else if (viewType == 4) {
                    object = circleTimeLineResponse.getAddMemberInfo();
                }
                activityViewHolder.getActivityView().setData(object);
                break;
            case 3:
            case 5:
            case 6:
                BookViewHolder bookViewHolder = (BookViewHolder) holder;
                if (viewType == 3) {
                    object = circleTimeLineResponse.getAddBookInfo();
                } else if (viewType == 5) {
                    object = circleTimeLineResponse.getPrintBookInfo();
                } else if (viewType == 6) {
                    object = circleTimeLineResponse.getPrintOtherBookInfo();
                }
                bookViewHolder.getBookView().setData(object);
                break;
            case 7:
                DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
                // Type 7 passes getTimeInfo() straight to the view instead of going through
                // object.
                dynamicViewHolder.getDynamicView().setData(circleTimeLineResponse.getTimeInfo());
                break;
            default:
                // Unknown types keep the placeholder and bind nothing, although the row was still
                // tagged above.
                break;
        }


    }

    /**
     * Holder for event types 1, 2, 4 and 8; getActivityView simply casts itemView back to its view
     * class.
     */
    static class ActivityViewHolder extends RecyclerView.ViewHolder {

        public ActivityViewHolder(TimeLineNewActivityView itemView) {
            super(itemView);
        }

        public TimeLineNewActivityView getActivityView() {
            return ((TimeLineNewActivityView) itemView);
        }
    }

    /**
     * The constructor accepts any View, but getBookView casts to TimeLineNewBookView, so this
     * holder must be built with that view, as createDataViewHolder does; DynamicViewHolder follows
     * the same rule.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {

        public BookViewHolder(View itemView) {
            super(itemView);
        }

        public TimeLineNewBookView getBookView() {
            return ((TimeLineNewBookView) itemView);
        }
    }

    static class DynamicViewHolder extends RecyclerView.ViewHolder {

        public DynamicViewHolder(View itemView) {
            super(itemView);
        }

        public TimeLineDynamicView getDynamicView() {
            return ((TimeLineDynamicView) itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Zero width and height, together with the GONE visibility set at creation, keep an
            // unknown-type row from taking any space.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }
}
