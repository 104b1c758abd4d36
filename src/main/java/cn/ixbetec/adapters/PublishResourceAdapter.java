/*
 * Shows an editable list of TimePiece entries, one row per entry with a subtitle box, a content
 * box and a four-column photo grid. setItems builds a parallel list holding one
 * PublishImageAdapter per entry, and binding attaches the adapter at the same position, so the two
 * lists must stay equal in length and order. Typed text reaches the TimePiece only when a box
 * loses focus, through the row position stored in the view's tag during binding.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishResourceAdapter extends BaseRecyclerAdapter<TimePiece> {
    /**
     * Longest content text accepted, applied to the content box as a length filter on every bind.
     */
    private final int maxContentLength = 20000;
    FullGridLayoutManager layoutManager;
    List<PublishImageAdapter> imageAdapters;
    public final int spanCount = 4;
    int mode;

    public PublishResourceAdapter(Context context, List<TimePiece> list, int mode) {
        super(context, list);
        layoutManager = new FullGridLayoutManager(context, spanCount);
        imageAdapters = new ArrayList<>();
        this.mode = mode;
        setItems(list);
    }


    @Override
    public void setItems(List<TimePiece> list) {
        super.setItems(list);
        imageAdapters.clear();
        for (TimePiece p : list) {
            // both modes currently use the same image list
            PublishImageAdapter imageAdapter = new PublishImageAdapter(context,
                    mode == 3 ? p.getImgObjList() : p.getImgObjList(), list.indexOf(p));
            imageAdapters.add(imageAdapter);
        }
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2130968872, parent, false);
        return new PublishResourceAdapter$ViewHolder(view);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PublishResourceAdapter$ViewHolder viewHolder = (PublishResourceAdapter$ViewHolder) holder;
        TimePiece timePiece = items.get(position);
        viewHolder.tvContent.setText(timePiece.getContent());
        // The guard only rules out an empty list; get(position) still needs one image adapter per
        // item, which setItems provides.
        if (imageAdapters.size() > 0) {
            viewHolder.rvPhotos.setLayoutManager(new FullGridLayoutManager(context, spanCount));
            viewHolder.rvPhotos.setAdapter(imageAdapters.get(position));
        }
        viewHolder.tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        // Losing focus writes the box's text back to the TimePiece, since until then the text
        // lives only in the recycled view.
        viewHolder.tvContent.setOnFocusChangeListener(PublishResourceAdapter.this::saveContent);
        viewHolder.etSubTitle.setOnFocusChangeListener(PublishResourceAdapter.this::saveSubTitle);
        viewHolder.etSubTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制输入字数
                int selectStart = viewHolder.etSubTitle.getSelectionStart();
                // Cuts the subtitle to 30 characters; setText re-enters this watcher, and the new
                // length of 30 ends the recursion.
                if (s.length() > 30) {
                    s = s.subSequence(0, 30);
                    viewHolder.etSubTitle.setText(s);
                    viewHolder.etSubTitle.setSelection(selectStart == s.length() ? selectStart : s.length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.tvContent.setText(timePiece.getContent());
        viewHolder.tvContent.setSelection(null == timePiece.getContent() ? 0 : timePiece.getContent().length());
        viewHolder.etSubTitle.setText(timePiece.getSubTitle());
        viewHolder.tvContent.setTag(2131231568, timePiece.getContent());
        // saveContent and saveSubTitle read this position to find the TimePiece; it is reset on
        // each bind so a recycled view points at its current row.
        viewHolder.tvContent.setTag(2131231569, position);
        viewHolder.etSubTitle.setTag(2131231569, position);
    }

    /**
     * Acts only when focus leaves; v must be an EditText carrying the Integer position tag set
     * during binding, or the casts fail.
     */
    final void saveContent(View v, boolean hasFocus) {
        if (!hasFocus) {
            int position = (int) v.getTag(2131231569);
            items.get(position).setContent(((EditText) v).getText().toString());
        }
    }

    /**
     * Same as saveContent, but stores the text as the entry's subtitle.
     */
    private void saveSubTitle(View v, boolean hasFocus) {
        if (!hasFocus) {
            int position = (int) v.getTag(2131231569);
            items.get(position).setSubTitle(((EditText) v).getText().toString());
        }
    }


    /**
     * Both positions must be valid indexes into items; setItems then rebuilds every image adapter
     * so their indexes follow the new order.
     */
    public void swapItems(int fromPosition, int toPosition) {
        //在List上调换顺序
        Collections.swap(items, fromPosition, toPosition);
        //Adapter刷新List顺序
        setItems(items);
        // The move is reported with both positions one higher than the list indexes.
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }
}
