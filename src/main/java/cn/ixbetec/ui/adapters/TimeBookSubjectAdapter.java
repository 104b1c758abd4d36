/*
 * Lists subject names as plain centered text rows through the create and bind hooks of a shared
 * base adapter. Each row is a 48 dp TextView built in code and tagged with its position, so a
 * shared click listener can tell rows apart. The listener is attached when a row is created, so it
 * must be set before rows are created to reach them.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import java.util.List;

/**
 * 时光书 专题
 */
public class TimeBookSubjectAdapter extends BaseRecyclerAdapter<String> {

    private View.OnClickListener itemClickListener;

    public TimeBookSubjectAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Only rows created after this call get the listener; rows that already exist keep what they
     * had.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        int height = DisplayUtils.dpToPx(parent.getResources(), 48);
        // A width of -1 is `MATCH_PARENT`, so each row spans the list's full width.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, height));
        // All rows share this id, so one listener can recognise any of them by id and read the
        // row's position from the `tag_index` tag.
        view.setId(R.id.tv_sub_title);
        if (itemClickListener != null) {
            view.setOnClickListener(itemClickListener);
        }
        return new SubjectViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        String subjectObj = data.get(position);
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        // This one subject name is shown in a shorter form. Every other name is shown as it
        // stands.
        if (TextUtils.equals(subjectObj, "微信时光书")) {
            viewHolder.label.setText("微信书");

        } else {
            viewHolder.label.setText(subjectObj);
        }
        viewHolder.label.setTag(R.string.tag_index, position);//记录序列
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returns no animators, so rows are given no item animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        SubjectViewHolder(TextView itemView) {
            super(itemView);
            label = itemView;
        }
    }

}
