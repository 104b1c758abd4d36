/*
 * Lists time pieces for editing: each row shows a piece's content, an optional photo grid and an
 * editable sub-title. When the sub-title loses focus, bindDataViewHolder writes the edit back to
 * the data list, finding the item through a position tag on the EditText. Each bind also attaches
 * a fresh TextWatcher that trims the sub-title once its measured length passes 40. photoAdapters
 * is indexed by the same positions as the data list.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.adapters.PublishImageAdapter;
import cn.ixbetec.ui.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 圈子时光Item Adapter
 */
@SuppressWarnings({"unchecked","NullableProblems"})
public class CircleTimePieceAdater extends BaseRecyclerAdapter<TimePiece> {
    // Photo adapters indexed by data position. Once this list is non-empty, it needs an entry for
    // every bound position, or get throws.
    List<PublishImageAdapter> photoAdapters = new ArrayList<>();

    /**
     * 创建时光碎片adapter
     */
    protected CircleTimePieceAdater() {
        // Protected, so only subclasses or classes in this package can create it; both context and
        // list are passed to the base as null.
        super(null,null);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows appear with no entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // A single row type, so every row is a ViewHolder built from item_publish_edit.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View viewItem = inflater.inflate(R.layout.item_publish_edit, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void bindDataViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        TimePiece timePiece = data.get(position);
        viewHolder.tvContent.setText(timePiece.getContent());
        // The photo grid is set up only when photoAdapters has content, with a new 4-column
        // FullGridLayoutManager on each bind.
        if (photoAdapters.size() > 0) {
            viewHolder.rvPhotos.setLayoutManager(new FullGridLayoutManager(context, 4));
            viewHolder.rvPhotos.setAdapter(photoAdapters.get(position));
        }

        viewHolder.etSubTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The index comes from the R.string.tag_index tag set at the end of the bind, so
                // the sub-title is saved to the item the view currently shows.
                int index = (int) v.getTag(R.string.tag_index);
                TimePiece timeObj = data.get(index);
                timeObj.setSubTitle(((EditText) v).getText().toString());
            }
        });
        // Removes the watcher left by this holder's previous bind. Without this step, watchers
        // would pile up on a recycled view and all of them would fire on every edit.
        if (viewHolder.subTitleWatcher != null) {
            viewHolder.etSubTitle.removeTextChangedListener(viewHolder.subTitleWatcher);
        }
        viewHolder.subTitleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured with BookTypeUtil.getTextLength rather than String.length.
                // Above 40, the user gets a toast, the text is cut to its first 40 characters, and
                // the cursor moves to the end.
                float length = BookTypeUtil.getTextLength(s.toString());
                if (length > 40) {
                    Toast.makeText(context, String.format("时光标题不能超过%d字", 40), Toast.LENGTH_SHORT).show();
                    viewHolder.etSubTitle.setText(s.toString().substring(0, 40));
                    viewHolder.etSubTitle.setSelection(40);
                }
            }
        };
        // The watcher is added before the setText call below, so loading the stored sub-title also
        // passes through the 40 limit.
        viewHolder.etSubTitle.addTextChangedListener(viewHolder.subTitleWatcher);
        viewHolder.tvContent.setText(timePiece.getContent());
        viewHolder.etSubTitle.setText(timePiece.getSubTitle());
        viewHolder.tvContent.setTag(R.string.tag_ex, timePiece.getContent());
        viewHolder.tvContent.setTag(R.string.tag_index, position);
        // The tags are set last; the focus listener reads this index to find the item it should
        // update.
        viewHolder.etSubTitle.setTag(R.string.tag_index, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_sub_title)    EditText etSubTitle;
        @BindView(R.id.tv_content)      TextView tvContent;
        @BindView(R.id.rv_photo)        RecyclerView rvPhotos;
        /**
         * Watcher from the most recent bind, kept so the next bind can remove it.
         */
        TextWatcher subTitleWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
