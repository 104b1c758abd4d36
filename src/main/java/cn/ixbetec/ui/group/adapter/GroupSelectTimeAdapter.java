package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event2.SessionResult;
import cn.ixbetec.support.api.models.group.GroupTimeLineItemObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineWrapperObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows groups of timeline entries in a RecyclerView, with one title row per group carrying a
 * select-all checkbox, followed by one row per entry, and tracks which entries are selected.
 * recalculate turns the group list into running row ends and per-group unselected counts, and must
 * run whenever data changes; the constructor and setListData both call it. Every position lookup
 * reads rowEnds. Clicks on either holder type go through selectTime and deselectTime, which update
 * the entry, post a SessionResult on the default EventBus and redraw the group's title row when
 * its all-selected state flips.
 */
public class GroupSelectTimeAdapter extends BaseRecyclerAdapter<GroupTimeLineItemObj> {

    /**
     * Running row totals: rowEnds[i] counts the rows of groups 0 through i, which is also the
     * position of group i+1's title row. Groups of 2 and 3 entries give [3, 7].
     */
    int[] rowEnds;

    /**
     * Per group, the number of entries not selected. The title checkbox shows checked only when
     * this is 0.
     */
    int[] unselectedCounts;

    public GroupSelectTimeAdapter(Context context, List<GroupTimeLineItemObj> dataList) {
        super(context, dataList);
        recalculate();
    }

    /**
     * Position of group gi's title row: 0 for the first group, otherwise where the previous group
     * ended. With [3, 7], group 1 starts at 3.
     */
    private int getGroupStart(int gi) {
        if (gi == 0) return 0;
        return rowEnds[gi - 1];
    }

    /**
     * Rebuilds both arrays from data and posts one SessionResult per entry with its current
     * selection, so listeners hear every entry's state again on each run.
     */
    public void recalculate() {
        int dataCount = data.size();
        rowEnds = new int[dataCount];
        unselectedCounts = new int[dataCount];
        for (int i = 0; i < dataCount; i++) {
            int dataSize = data.get(i).getTimes().size();
            unselectedCounts[i] = dataSize;
            for (GroupTimeLineWrapperObj obj : data.get(i).getTimes()) {
                if (obj.isSelect())
                    unselectedCounts[i]--;
                EventBus.getDefault().post(new SessionResult(obj.getTime().getTimeId(), obj.isSelect()));
            }
            // one title row per group plus one row per time
            rowEnds[i] = (dataSize / 1 + (dataSize % 1 > 0 ? 1 : 0)) + 1;
            // Accumulate, so each slot holds a running total instead of the group's own row count.
            if (i > 0) rowEnds[i] += rowEnds[i - 1];
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // Each title sits at 0 or exactly at a previous group's end. With [3, 7], positions 0 and
        // 3 are titles, and 1, 2, 4, 5 and 6 are entries.
        if (position == 0) return 0;
        for (int i = 0, length = rowEnds.length; i < length; i++) {
            if (position == rowEnds[i]) return 0;
        }
        return 1;
    }

    /**
     * Returns the index of the group that owns position, which is the first group whose end
     * exceeds it. With [3, 7], position 3 gives 1, because 3 < 3 fails. Positions at or past the
     * last end fall back to 0.
     */
    public int isFooterPosition(int position) {
        for (int i = 0, length = rowEnds.length; i < length; i++) {
            if (position < rowEnds[i]) return i;
        }
        return 0;
    }

    /**
     * Returns the entry of an entry row as a one-element slice of its group's times. The offset is
     * position minus the title row minus the earlier groups: position 5 with [3, 7] gives 5 - 1 -
     * 3 = 1, so subList(1, 2). Callers pass entry rows only; a title row would give offset -1.
     */
    public List<GroupTimeLineWrapperObj> isHeaderPosition(int position) {
        int groupIndex = isFooterPosition(position);
        int timeCount = data.get(groupIndex).getTimes().size();
        int rowInGroup = position - 1;
        if (groupIndex > 0) rowInGroup -= rowEnds[groupIndex - 1];
        List<GroupTimeLineWrapperObj> headObjs = data.get(groupIndex).getTimes();
        return headObjs.subList(rowInGroup * 1, Math.min((rowInGroup + 1) * 1, timeCount));
    }

    @Override
    public void setListData(List<GroupTimeLineItemObj> list) {
        // recalculate runs after super so that it reads the list the base call has just taken.
        super.setListData(list);
        recalculate();
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a title row and type 1 an entry row, matching getDataItemViewType. Any other
        // type yields null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0)
            holder = new TitleViewHolder(inflater.inflate(R.layout.item_group_select_photos_title, parent, false));
        else if (viewType == 1)
            holder = new TimeViewHolder(inflater.inflate(R.layout.group_item_select_times, parent, false));

        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getDataItemViewType(position);
        // Both row types resolve their group from position, so a title row and its entry rows
        // share timeLineItemObj.
        int groupIndex = isFooterPosition(position);
        GroupTimeLineItemObj timeLineItemObj = getItem(groupIndex);
        if (viewType == 0) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.tvTitle.setText(String.valueOf(timeLineItemObj.getGroupTime()));
            // The position tag lets the title's click handler find the group again through
            // isFooterPosition.
            viewHolder.cbAllSel.setTag(R.string.tag_index, position);
            // Checked exactly when no entry in the group is unselected, and the label text follows
            // that state.
            viewHolder.cbAllSel.setChecked(unselectedCounts[groupIndex] == 0);
            viewHolder.cbAllSel.setText(viewHolder.cbAllSel.isChecked() ? "取消全选" : "全选");
        } else if (viewType == 1) {
            TimeViewHolder viewHolder = (TimeViewHolder) holder;
            List<GroupTimeLineWrapperObj> headObjList = isHeaderPosition(position);
            if (headObjList.size() > 0) {
                GroupTimeLineWrapperObj headObj = headObjList.get(0);
                // With no images, only the text shows. With images plus a title or content, one
                // image shows with its count. With images and no text, up to three images show,
                // and the count sits on the last visible one.
                if (headObj.getTime().getImageObjList().size() > 0) {
                    DrawableRequestBuilder builder = Glide.with(context).load(headObj.getTime().getImageObjList().get(0).getUrl());
                    builder.centerCrop();
                    builder.placeholder(R.drawable.bg_default_holder_img);
                    builder.into(viewHolder.ivImage);
                    viewHolder.tvImgCount.setVisibility(View.VISIBLE);
                    // The count goes on all three labels, so each case only has to choose which
                    // label is visible.
                    viewHolder.tvImgCount.setText((headObj.getTime().getImageObjList().size() + "张"));
                    viewHolder.tvImgCount1.setText((headObj.getTime().getImageObjList().size() + "张"));
                    viewHolder.tvImgCount2.setText((headObj.getTime().getImageObjList().size() + "张"));

                    viewHolder.flImage.setVisibility(View.VISIBLE);
                    // Visibilities are set per branch because a recycled holder keeps whatever a
                    // previous row left.
                    if (TextUtils.isEmpty(headObj.getTime().getTimeTitle()) && TextUtils.isEmpty(headObj.getTime().getContent())) {
                        viewHolder.tvTitle.setVisibility(View.GONE);
                        viewHolder.tvContent.setVisibility(View.GONE);

                        // More than two images: the second and third images fill ivImage1 and
                        // ivImage2, and only the third frame shows the count.
                        if (headObj.getTime().getImageObjList().size() > 2) {
                            DrawableRequestBuilder builder1 = Glide.with(context).load(headObj.getTime().getImageObjList().get(2).getUrl());
                            builder1.centerCrop();
                            builder1.placeholder(R.drawable.bg_default_holder_img);
                            builder1.into(viewHolder.ivImage2);

                            DrawableRequestBuilder builder2 = Glide.with(context).load(headObj.getTime().getImageObjList().get(1).getUrl());
                            builder2.centerCrop();
                            builder2.placeholder(R.drawable.bg_default_holder_img);
                            builder2.into(viewHolder.ivImage1);

                            viewHolder.flImage1.setVisibility(View.VISIBLE);
                            viewHolder.flImage2.setVisibility(View.VISIBLE);
                            viewHolder.tvImgCount.setVisibility(View.GONE);
                            viewHolder.tvImgCount1.setVisibility(View.GONE);
                            viewHolder.tvImgCount2.setVisibility(View.VISIBLE);

                        } else if (headObj.getTime().getImageObjList().size() > 1) {
                            // Exactly two images: the second frame shows with its count, and the
                            // third frame is hidden.
                            DrawableRequestBuilder builder2 = Glide.with(context).load(headObj.getTime().getImageObjList().get(1).getUrl());
                            builder2.centerCrop();
                            builder2.placeholder(R.drawable.bg_default_holder_img);
                            builder2.into(viewHolder.ivImage1);
                            viewHolder.flImage1.setVisibility(View.VISIBLE);
                            viewHolder.flImage2.setVisibility(View.GONE);
                            viewHolder.tvImgCount.setVisibility(View.GONE);
                            viewHolder.tvImgCount1.setVisibility(View.VISIBLE);
                        } else {
                            // One image: only the first frame shows, with its own count.
                            viewHolder.flImage1.setVisibility(View.GONE);
                            viewHolder.flImage2.setVisibility(View.GONE);
                            viewHolder.tvImgCount.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Text present: only the first frame stays, and the count label made
                        // visible above stays too.
                        viewHolder.tvTitle.setVisibility(View.VISIBLE);
                        viewHolder.tvContent.setVisibility(View.VISIBLE);
                        viewHolder.flImage1.setVisibility(View.GONE);
                        viewHolder.flImage2.setVisibility(View.GONE);
                    }
                } else {
                    // No images: all three frames are hidden, leaving only the text.
                    viewHolder.tvTitle.setVisibility(View.VISIBLE);
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                    viewHolder.flImage.setVisibility(View.GONE);
                    viewHolder.flImage1.setVisibility(View.GONE);
                    viewHolder.flImage2.setVisibility(View.GONE);
                }
                // The text is set in every case, even when its views are hidden.
                viewHolder.tvTitle.setText(headObj.getTime().getTimeTitle());
                viewHolder.tvContent.setText(headObj.getTime().getContent());

                // Tags carry the group index and the entry wrapper, so the click handler can
                // update the right counter and entry without working out positions again.
                viewHolder.cbSelect.setTag(R.string.tag_ex, groupIndex);
                viewHolder.cbSelect.setTag(R.string.tag_obj, headObj);
                viewHolder.cbSelect.setChecked(headObj.isSelect());
                viewHolder.llTimeRoot.setTag(R.string.tag_obj, headObj);

            }
        }
    }

    @Override
    public int getDataCount() {
        // The row count is the last running total. An empty group list gives 0.
        return rowEnds.length > 0 ? rowEnds[rowEnds.length - 1] : 0;
    }

    /**
     * Only an unselected entry changes, so repeated calls never count an entry twice. When the
     * group's count reaches 0, its title row, offset by getHeaderCount(), is redrawn so it shows
     * as checked.
     */
    private void selectTime(int gi, GroupTimeLineWrapperObj object) {
        if (!object.isSelect()) {
            object.setSelect(1);
            EventBus.getDefault().post(new SessionResult(object.getTime().getTimeId(), true));
            try {
                if (--unselectedCounts[gi] == 0) {
                    notifyItemChanged(getGroupStart(gi) + getHeaderCount());
                }
            } catch (Exception e) {
                // Errors from the count update or the redraw are logged, not thrown.
                Log.e("AsyncErrorTAG", "error",e);
            }
        }
    }

    /**
     * Mirror of selectTime: only a selected entry changes. The title row is redrawn when the count
     * goes from 0 to 1, the moment the group stops being fully selected.
     */
    private void deselectTime(int gi, GroupTimeLineWrapperObj object) {
        if (object.isSelect()) {
            object.setSelect(0);
            EventBus.getDefault().post(new SessionResult(object.getTime().getTimeId(), false));
            if (++unselectedCounts[gi] == 1) {
                notifyItemChanged(getGroupStart(gi) + getHeaderCount());
            }
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb_all_sel)
        CheckBox cbAllSel;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cbAllSel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The checkbox has already toggled when onClick runs, so isChecked is the new state:
            // checked selects every entry of the group, and unchecked deselects them all.
            int id = v.getId();
            if (id == R.id.cb_all_sel) {
                int index = (int) v.getTag(R.string.tag_index);
                int groupIndex = isFooterPosition(index);
                List<GroupTimeLineWrapperObj> timeWrapperList = data.get(groupIndex).getTimes();
                if (((CheckBox) v).isChecked()) {
                    for (GroupTimeLineWrapperObj timeWrapper : timeWrapperList) {
                        selectTime(groupIndex, timeWrapper);
                    }
                } else {
                    for (GroupTimeLineWrapperObj timeWrapper : timeWrapperList) {
                        deselectTime(groupIndex, timeWrapper);
                    }
                }
                // Redraws every row so that each entry checkbox of the group shows the change.
                notifyDataSetChanged();
            }
        }
    }

    class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.iv_image1)
        ImageView ivImage1;

        @BindView(R.id.iv_image2)
        ImageView ivImage2;

        @BindView(R.id.tv_img_count)
        TextView tvImgCount;

        @BindView(R.id.tv_img_count1)
        TextView tvImgCount1;

        @BindView(R.id.tv_img_count2)
        TextView tvImgCount2;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ll_time_root)
        LinearLayout llTimeRoot;

        @BindView(R.id.fl_image)
        FrameLayout flImage;

        @BindView(R.id.fl_image1)
        FrameLayout flImage1;

        @BindView(R.id.fl_image2)
        FrameLayout flImage2;

        TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cbSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the tags set in bindDataViewHolder. isChecked already holds the toggled state.
            // Only the title row may be redrawn here, and only through selectTime or deselectTime
            // when the group's full state flips.
            int vId = v.getId();
            if (vId == R.id.cb_select) {
                CheckBox checkBox = (CheckBox) v;
                GroupTimeLineWrapperObj headerObj = (GroupTimeLineWrapperObj) v.getTag(R.string.tag_obj);
                int groupIndex = (int) v.getTag(R.string.tag_ex);
                if (checkBox.isChecked()) {
                    selectTime(groupIndex, headerObj);
                } else {
                    deselectTime(groupIndex, headerObj);
                }
            }

        }
    }
}
