/*
 * Drives the editing list in which each row is one piece: a subtitle, a body text and a grid of
 * the piece's photos. setListData keeps one photo adapter per piece, in data order, and each bind
 * gives the row's grid the adapter at its position. Edits go back into the pieces when a field
 * loses focus, with the row index read from a view tag. Text watchers cap the subtitle at 40 units
 * as measured by getTextLength and refresh a counter. swapItems reorders pieces and rebuilds the
 * photo adapters so their stored indices match.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.bases.BasePublishEditActivity;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.emoji.EmojiUtil;
import cn.ixbetec.ui.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时光编辑适配器
 */
public class PublishResourceAdapter extends BaseRecyclerAdapter<TimePiece> {

    /**
     * Photo grid adapters, one per piece and in the same order as the data. They are rebuilt on
     * every setListData.
     */
    List<PublishImageAdapter> imageAdapters;

    /**
     * Matches runs of characters from U+0391 up to U+FFE5, a range that covers CJK ideographs and
     * full-width forms. These characters are weighted double when lengths are measured.
     */
    private static Pattern chinesePattern = Pattern.compile("[Α-￥]+");
    int mode;

    /**
     * Counts each matched character as one unit and every other character as half a unit, rounding
     * up. For "ab" plus one ideograph, length 3 plus 1 match gives 4, so 2 units; three Latin
     * letters give 3, so 2 units.
     */
    private static int getTextLength(String str) {
        int l = str.length();
        int c = countChineseChars(str);
        l += c;
        return l / 2 + l % 2;
    }

    private static int countChineseChars(String str) {
        Matcher matcher = chinesePattern.matcher(str);
        int count = 0;
        while (matcher.find()) {
            // The pattern has no groups, so groupCount is 0 and only the whole match, group 0, is
            // added.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count += matcher.group(i).length();
            }
        }
        return count;
    }

    public PublishResourceAdapter(Context context, List<TimePiece> items, int mode) {
        super(context, items);
        FullGridLayoutManager gridLayoutManager = new FullGridLayoutManager(context, 4);
        imageAdapters = new ArrayList<>();
        this.mode = mode;
        setListData(items);
    }


    @Override
    public void setListData(List<TimePiece> items) {
        super.setListData(items);
        imageAdapters.clear();
        for (TimePiece piece : items) {
            // indexOf returns the first equal element, so equal pieces would get the same index.
            PublishImageAdapter imageAdapter = new PublishImageAdapter(context, piece.getImgObjList(), items.indexOf(piece));
            imageAdapters.add(imageAdapter);
        }
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_publish_edit, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.etSubTitle.addTextChangedListener(new BasePublishEditActivity.SimpleTextWatcher());
        viewHolder.tvContent.addTextChangedListener(new BasePublishEditActivity.SimpleTextWatcher());

        return viewHolder;
    }


    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        TimePiece piece = data.get(position);
        viewHolder.tvContent.setText(piece.getContent());
        // Takes the adapter at the row position, which relies on imageAdapters lining up with data
        // as setListData builds it.
        if (imageAdapters.size() > 0) {
            viewHolder.rvPhotos.setLayoutManager(new FullGridLayoutManager(context, 4));
            viewHolder.rvPhotos.setAdapter(imageAdapters.get(position));
        }
        // The body is capped at 20000 characters by this filter.
        viewHolder.tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20000)});
        // Writes the body back to the piece only when focus leaves, using the index tag set later
        // in this bind, so a recycled row updates its current piece. Indices past the end of the
        // data are ignored.
        viewHolder.tvContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {

                int index = (int) view.getTag(R.string.tag_index);
                if (index >= data.size()) {
                    return;
                }
                data.get(index).setContent(((EditText) view).getText().toString());
            }
        });
        viewHolder.etSubTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {

                int index = (int) view.getTag(R.string.tag_index);
                if (index >= data.size()) {
                    return;
                }
                data.get(index).setSubTitle(((EditText) view).getText().toString());
            }
        });
        // Rows are recycled, so the old watcher is removed before a new one is made. Without this,
        // each rebind would stack another watcher on the same field.
        viewHolder.etSubTitle.removeTextChangedListener(viewHolder.countWatcher);
        viewHolder.countWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //s:变化后的所有字符
            @Override
            public void afterTextChanged(Editable s) {
                int editStart = viewHolder.etSubTitle.getSelectionStart();
                int editEnd = viewHolder.etSubTitle.getSelectionEnd();
                //大于40个字符时的操作
                if (getTextLength(s.toString()) > 40) {
                    Toast.makeText(context, String.format("时光标题不能超过%d字", 40), Toast.LENGTH_SHORT).show();
                    //删除多余的字符
                    trimToLimit(s, editStart, editEnd);
                    viewHolder.etSubTitle.setTextKeepState(s);
                }
                //更新字数
                viewHolder.tvNum.setText(getTextLength(viewHolder.etSubTitle.getText().toString()) + "/" + 40);
            }
        };
        viewHolder.etSubTitle.addTextChangedListener(viewHolder.countWatcher);
        SpannableStringBuilder content = null;
        if (!TextUtils.isEmpty(piece.getContent())) {
            // 处理表情
            content = (SpannableStringBuilder) Html
                    .fromHtml(EmojiUtil.toHtml(piece.getContent()));
            viewHolder.tvContent.setText(content);
        } else {
            viewHolder.tvContent.setText(piece.getContent());
        }
        // Puts the cursor at the end of the body. It uses the length of the converted text when
        // emoji were turned into spans and the raw content's length otherwise, or 0 when the
        // content is null.
        viewHolder.tvContent.setSelection(piece.getContent() != null ? (content == null ? piece
                .getContent() : content.toString()).length() : 0);
        viewHolder.etSubTitle.setText(piece.getSubTitle());
        viewHolder.tvContent.setTag(R.string.tag_ex, piece.getContent());
        // The focus listeners read these index tags, so they must be set on every bind.
        viewHolder.tvContent.setTag(R.string.tag_index, position);
        viewHolder.etSubTitle.setTag(R.string.tag_index, position);

        // This second watcher gets the same removal and re-adding as countWatcher; it trims
        // over-limit text without the toast or the counter.
        viewHolder.etSubTitle.removeTextChangedListener(viewHolder.limitWatcher);
        viewHolder.limitWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editStart = viewHolder.etSubTitle.getSelectionStart();
                int editEnd = viewHolder.etSubTitle.getSelectionEnd();
                //大于40个字符时的操作
                if (getTextLength(s.toString()) > 40) {
                    //删除多余的字符
                    trimToLimit(s, editStart, editEnd);
                    viewHolder.etSubTitle.setTextKeepState(s);
                }
            }
        };
        viewHolder.etSubTitle.addTextChangedListener(viewHolder.limitWatcher);
    }

    /**
     * Deletes characters ending at the cursor, or at the text end when the cursor is at 0. The
     * start moves back until the kept prefix plus the tail fits in 40 units. For example, 81 Latin
     * letters with the cursor at 81 give 41 units; from starts at 80, the 80-letter prefix is 40
     * units, and one letter is deleted.
     */
    private static void trimToLimit(Editable s, int editStart, int editEnd) {
        int end = editStart > 0 ? Math.max(editStart, editEnd) : s.length();
        String tail = s.toString().substring(end);
        int from = editStart > 0 ? editStart - 1 : end - 1;
        // from stops at 0, so if even the tail alone is too long, everything before the cursor is
        // deleted.
        while (from > 0 && getTextLength(s.toString().substring(0, from) + tail) > 40) {
            from--;
        }
        s.delete(from, end);
    }

    public void swapItems(int fromPosition, int toPosition) {
        // Swaps the items in the data list, then rebuilds the photo adapters so each one's stored
        // piece index follows the swap. The positions passed to notify are the data indices plus
        // one.
        Collections.swap(data, fromPosition, toPosition);
        setListData(data);
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_sub_title)
        EditText etSubTitle;
        @BindView(R.id.tv_content)
        EditText tvContent;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhotos;
        @BindView(R.id.tv_num)
        TextView tvNum;
        /**
         * Kept on the holder so that the next bind can remove the watcher added by the previous
         * one.
         */
        TextWatcher countWatcher;
        TextWatcher limitWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
