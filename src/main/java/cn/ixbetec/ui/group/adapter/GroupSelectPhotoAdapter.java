/*
 * Shows photo groups as a sectioned RecyclerView list in which each group gets one title row with
 * a select-all check box, followed by rows of up to four photos. recalculate turns the data into
 * cumulative row counts and per-group counts of unselected photos. The row type, the group of a
 * row and the photos of a row are all derived from those arrays, so recalculate must run after
 * every data change. Checking a photo or a title box goes through selectPhoto or deselectPhoto,
 * which set the selection flag, post a LoginResult event with the image id and state, and keep the
 * unselected count in step.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event2.LoginResult;
import cn.ixbetec.support.api.models.group.GroupBriefImageItemObj;
import cn.ixbetec.support.api.models.group.GroupBriefImageWrapperObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.photoselectview.GroupPhotoSelectImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectPhotoAdapter extends BaseRecyclerAdapter<GroupBriefImageItemObj> {

    /**
     * Row view types; createDataViewHolder builds holders only for these two values.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * 每组结束处的累计行数(含标题行)
     */
    int[] rowOffsets;
    /**
     * Per group, how many photos are not selected; zero means the whole group is selected and its
     * title box shows checked.
     */
    int[] unselectedCounts;

    public GroupSelectPhotoAdapter(Context context, List<GroupBriefImageItemObj> data) {
        super(context, data);
        // The row arrays must exist before the list asks for counts or types.
        recalculate();
    }

    /**
     * 每组的第一行是标题，其余为照片行
     *
     * @param position
     * @return
     */
    @Override
    public int getDataItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        } else {
            // rowOffsets[i] is the first row after group i, which is where the title of group i+1
            // sits; the last entry equals the row count and matches no existing row.
            for (int rowOffset : rowOffsets) {
                if (position == rowOffset) {
                    return TYPE_TITLE;
                }
            }
        }
        return TYPE_CONTENT;
    }

    /**
     * 返回该行所属分组的下标
     *
     * @param position
     * @return
     */
    public int isFooterPosition(int position) {
        // Returns the first group whose cumulative end lies beyond the row. With offsets {3,6},
        // rows 0 to 2 give 0 and rows 3 to 5 give 1, and rows past the end fall back to 0.
        for (int i = 0; i < rowOffsets.length; i++) {
            if (position < rowOffsets[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 返回该照片行中显示的照片(每行最多4张)
     */
    public List<GroupBriefImageWrapperObj> isHeaderPosition(int position) {
        int sectionIndex = isFooterPosition(position);
        int rowTotal = data.get(sectionIndex).getImages().size();

        // Index of the photo row within its group, with the title row skipped: for row 5 and
        // offsets {3,6} this is 5-1-3 = 1.
        int section = position - 1;
        if (sectionIndex > 0) {
            section = position - 1 - rowOffsets[sectionIndex - 1];
        }

        // Row k covers images 4k to 4k+3, cut at the group size, so with five images row 1 returns
        // only image 4.
        return data.get(sectionIndex).getImages().subList(section * 4, Math.min((section + 1) * 4, rowTotal));
    }

    /**
     * 明确数据的行数
     *
     * @return
     */
    @Override
    public int getDataCount() {
        if (rowOffsets.length > 0) {
            // The last cumulative offset is the total row count; with no groups there are zero
            // rows.
            return rowOffsets[rowOffsets.length - 1];
        }
        return 0;
    }

    @Override
    public void setListData(List<GroupBriefImageItemObj> data) {
        super.setListData(data);
        // The offsets and counts go stale as soon as the list changes, so they are rebuilt here.
        recalculate();
    }

    /**
     * 重新计算每组的行偏移量和未选中数量
     */
    public void recalculate() {
        int size = data.size();
        rowOffsets = new int[size];
        unselectedCounts = new int[size];
        for (int i = 0; i < size; i++) {
            int rowTotal = data.get(i).getImages().size();
            unselectedCounts[i] = rowTotal;
            for (GroupBriefImageWrapperObj obj : data.get(i).getImages()) {
                if (obj.isSelect()) {
                    unselectedCounts[i]--;
                }
                // An event is posted for every image, selected or not, each time the arrays are
                // rebuilt.
                EventBus.getDefault().post(new LoginResult(obj.getImage().getId(), obj.isSelect()));
            }
            // One title row plus ceil(images/4) photo rows, then made cumulative: sizes 5 and 8
            // give 3 and 3, stored as {3,6}. An empty group still takes its title row.
            rowOffsets[i] = (rowTotal / 4 + (rowTotal % 4 > 0 ? 1 : 0)) + 1;
            if (i > 0) {
                rowOffsets[i] += rowOffsets[i - 1];
            }
        }
    }

    /**
     * Returns the first row of a group, which is its title row.
     */
    private int getGroupStart(int group) {
        if (group == 0) {
            return 0;
        }
        return rowOffsets[group - 1];
    }

    private void selectPhoto(int group, GroupBriefImageWrapperObj fileUrlObj) {
        // Photos that are already selected are skipped, so the count and the event change only
        // once per photo.
        if (!fileUrlObj.isSelect()) {
            fileUrlObj.setSelect(1);
            EventBus.getDefault().post(new LoginResult(fileUrlObj.getImage().getId(), true));
            try {
                unselectedCounts[group]--;

                // Only the step down to zero turns the title box checked, so only then is the
                // title row refreshed, shifted by getHeaderCount().
                if (unselectedCounts[group] == 0) {
                    notifyItemChanged(getGroupStart(group) + getHeaderCount());
                }
            } catch (Exception e) {
                Log.e("AsyncErrorTAG", "error", e);
            }
        }
    }

    private void deselectPhoto(int group, GroupBriefImageWrapperObj obj) {
        if (obj.isSelect()) {
            obj.setSelect(0);
            EventBus.getDefault().post(new LoginResult(obj.getImage().getId(), false));
            unselectedCounts[group]++;
            // Going from zero to one unselected photo is the only step that unchecks the title
            // box.
            if (unselectedCounts[group] == 1) {
                notifyItemChanged(getGroupStart(group) + getHeaderCount());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_select_photos_title, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            return new PhotosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_select_photos, parent, false));
        }
        return null;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getDataItemViewType(position);
        int group = isFooterPosition(position);
        // getItem takes the group index, not the row position.
        GroupBriefImageItemObj obj = getItem(group);

        if (viewType == TYPE_TITLE) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tvTitle.setText(obj.getGroupTime());
            // The row position is kept on the box so that its click handler can find the group.
            titleViewHolder.cbAllSel.setTag(R.string.tag_index, position);
            titleViewHolder.cbAllSel.setChecked(unselectedCounts[group] == 0);
            // The label follows the checked state that was just set.
            titleViewHolder.cbAllSel.setText(titleViewHolder.cbAllSel.isChecked() ? "取消全选" : "全选");
        } else if (viewType == TYPE_CONTENT) {
            PhotosViewHolder viewHolder = (PhotosViewHolder) holder;

            List<GroupBriefImageWrapperObj> list = isHeaderPosition(position);

            for (int i = 0; i < 4; i++) {
                // Slots beyond the photos of this row are made INVISIBLE, which keeps their space
                // so the grid stays aligned, and their tag object is cleared.
                if (i < list.size()) {
                    viewHolder.ivImgs[i].setVisibility(View.VISIBLE);
                    DrawableRequestBuilder request = Glide.with(context).load(list.get(i).getImage().getUrl());
                    request.centerCrop();
                    request.into(viewHolder.ivImgs[i].getIvPhoto());
                    // The photo object and the group are stored on the check box of the slot for
                    // PhotosViewHolder.onClick.
                    viewHolder.ivImgs[i].getCbSel().setTag(R.string.tag_obj, list.get(i));
                    viewHolder.ivImgs[i].setChecked(list.get(i).isSelect());
                    viewHolder.ivImgs[i].setTag(R.string.tag_obj, list.get(i));
                } else {
                    viewHolder.ivImgs[i].setVisibility(View.INVISIBLE);
                    viewHolder.ivImgs[i].getCbSel().setTag(R.string.tag_obj, null);
                }
                viewHolder.ivImgs[i].getCbSel().setTag(R.string.tag_ex, group);
            }

        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // No animators are returned, so rows appear without any item animation.
        return new Animator[0];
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
            switch (v.getId()) {
                case R.id.cb_all_sel:
                    // This is the position stored by bindDataViewHolder; by now the click has
                    // already toggled the box, so isChecked gives the new state.
                    int index = (int) v.getTag(R.string.tag_index);
                    int group = isFooterPosition(index);
                    List<GroupBriefImageWrapperObj> pics = data.get(group).getImages();
                    if (!((CheckBox) v).isChecked()) {
                        for (GroupBriefImageWrapperObj obj : pics) {
                            deselectPhoto(group, obj);
                        }
                    } else {
                        for (GroupBriefImageWrapperObj obj : pics) {
                            selectPhoto(group, obj);
                        }
                    }
                    // A full refresh redraws every photo box of the group, not just the title row.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    class PhotosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindViews({R.id.iv_img0, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3})
        GroupPhotoSelectImageView[] ivImgs;

        PhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            for (GroupPhotoSelectImageView view : ivImgs) {
                // Check box clicks from every slot come back to onClick below.
                view.setOnCheckedListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_sel:
                    CheckBox cb = (CheckBox) v;
                    // The tags set in bindDataViewHolder supply the photo and its group.
                    GroupBriefImageWrapperObj obj = (GroupBriefImageWrapperObj) v.getTag(R.string.tag_obj);
                    int group = (int) v.getTag(R.string.tag_ex);

                    ((GroupPhotoSelectImageView) cb.getParent().getParent()).setChecked(cb.isChecked());

                    // Applies the new state of the box to the photo and to the unselected count of
                    // its group.
                    if (cb.isChecked()) {
                        selectPhoto(group, obj);
                    } else {
                        deselectPhoto(group, obj);
                    }
                    break;
            }
        }
    }
}
