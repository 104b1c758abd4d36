/*
 * Edits a list of TimePiece entries in a RecyclerView, each row holding a subtitle, a text body
 * and a four-column photo grid. setListData builds one PublishImageAdapter per entry in list
 * order, so imageAdapters must be rebuilt whenever the list changes or is reordered, which
 * swapItems does. Text typed into a row is written back to its TimePiece only when the field loses
 * focus, using the position stored in the view's tag.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.bases.BasePublishEditActivity;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.adapters.PublishImageAdapter;
import cn.ixbetec.ui.group.activity.GroupPublishActivity;
import cn.ixbetec.ui.views.EditTextWithCount;
import cn.ixbetec.ui.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishGroupResourceAdapter extends BaseRecyclerAdapter<TimePiece> {


    /**
     * Parallel to data: the adapter at index i drives the photo grid of entry i.
     */
    List<PublishImageAdapter> imageAdapters;

    int startIndex;



    public PublishGroupResourceAdapter(Context context, List<TimePiece> data, int startIndex) {
        super(context, data);
        new FullGridLayoutManager(context, 4);
        imageAdapters = new ArrayList<>();
        this.startIndex = startIndex;
        // The setListData override clears imageAdapters, so it must run after that list is
        // created.
        setListData(data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_publish_edit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvContent.addTextChangedListener(new BasePublishEditActivity.SimpleTextWatcher());
        return holder;
    }

    @Override
    public void setListData(List<TimePiece> data) {
        super.setListData(data);
        imageAdapters.clear();
        for (TimePiece item : data) {
            // Each image adapter receives the position of its entry in the list.
            PublishImageAdapter adapter = new PublishImageAdapter(context, item.getImgObjList()
                    , data.indexOf(item));
            imageAdapters.add(adapter);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TimePiece item = data.get(position);
        viewHolder.tvContent.setText(item.getContent());
        // Leaves the photo grid unset while no image adapters exist, as with an empty list.
        if (imageAdapters.size()>0) {
            viewHolder.rvPhotos.setLayoutManager(new FullGridLayoutManager(context, 4));
            viewHolder.rvPhotos.setAdapter(imageAdapters.get(position));
        }

        //设置最大字符数
        viewHolder.tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20000)});

        viewHolder.tvContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                // The index comes from the tag written at the end of bind, so the listener updates
                // whichever entry the recycled row shows now, and an index past the end of the
                // list is ignored.
                Integer index = (Integer) view.getTag(R.string.tag_index);
                if (index >= data.size()) return;
                data.get(index)
                        .setContent(((EditText) view).getText()
                                .toString());
            }
        });



        viewHolder.etSubTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                Integer index = (Integer) viewHolder.etSubTitle.getTag(R.string.tag_index);
                if (index >= data.size()) return;
                data.get(index)
                        .setSubTitle(viewHolder.etSubTitle.getInputText());
            }
        });

        viewHolder.tvContent.setText(item.getContent());
        // Puts the cursor after the last character, or at 0 when the content is null.
        viewHolder.tvContent.setSelection(item.getContent() != null ? item.getContent()
                .length() : 0);
        viewHolder.etSubTitle.setText(item.getSubTitle());

        viewHolder.tvContent.setTag(R.string.tag_ex, item.getContent());
        // The tags are set after the listeners but read only when focus leaves, so by then they
        // hold this bind's position.
        viewHolder.tvContent.setTag(R.string.tag_index, position);
        viewHolder.etSubTitle.setTag(R.string.tag_index, position);

    }

    public PublishGroupResourceAdapter(GroupPublishActivity context, ArrayList<TimePiece> data) {
        // Delegates with a startIndex of 3.
        this(context, data, 3);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_photo)
        RecyclerView rvPhotos;
        @BindView(R.id.tv_content)
        EditText tvContent;
        @BindView(R.id.et_sub_title)
        EditTextWithCount etSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Every entry uses the same row type.
     */
    @Override public int getDataItemViewType(int position) {

        return 0;
    }





    @Override
    protected Animator[] createItemAnimators(View view) {
        // No item animators are returned for any row.
        return new Animator[0];
    }


    /**
     * 交换排序
     */

    public void swapItems(int fromPosition, int toPosition) {

        // Swaps the entries, then rebuilds imageAdapters so each photo grid follows its entry. The
        // reported positions are one higher than the data indexes, so moving entry 0 to 2 is
        // reported as a move from 1 to 3.
        Collections.swap(data, fromPosition, toPosition);
        setListData(data);
        notifyItemMoved(fromPosition + 1, toPosition + 1);


    }


}
