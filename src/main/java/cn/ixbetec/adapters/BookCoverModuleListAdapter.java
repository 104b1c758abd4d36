/*
 * Shows cover templates in a RecyclerView, each row an image built from the template's thumbnail
 * URL, highlighted by background color when its id equals selectedId. onCreateViewHolder inflates
 * item_book_cover_module, and onBindViewHolder defers to bindItem. bindItem runs the image
 * request, chooses the background, tags the image view with the template id and records the
 * matching row in selectedPosition. setSelectedId only stores the id, so the highlight moves when
 * rows are bound again.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TemplateObj;
import cn.ixbetec.utils.BookTypeUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class BookCoverModuleListAdapter
        extends RecyclerView.Adapter<BookCoverModuleListAdapter$ModuleListViewHolder> {
    private final Context context;
    private final List<TemplateObj> items;
    private int selectedId;

    /**
     * Updated only while binding a row whose id matches selectedId, so it starts at 0 and can lag
     * behind setSelectedId until rows are rebound.
     */
    private int selectedPosition;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public BookCoverModuleListAdapter(Context context, List<TemplateObj> items, int selectedId) {
        this.context = context;
        this.selectedId = selectedId;
        this.items = items;
    }

    @Override
    public BookCoverModuleListAdapter$ModuleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_book_cover_module, parent, false);

        return new BookCoverModuleListAdapter$ModuleListViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(BookCoverModuleListAdapter$ModuleListViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BookCoverModuleListAdapter$ModuleListViewHolder holder, int position) {

        TemplateObj item = items.get(position);
        String coverUrl = item.getThumbImage();

        int id = item.getId();
        // A URL containing "http" takes the longer chain; an empty, null or other value takes the
        // shorter one. Both pass the default cover resource and a bitmap read from
        // bookcover/<id>.jpg, so id 12 reads bookcover/12.jpg.
        if (!TextUtils.isEmpty(coverUrl) && coverUrl.contains("http")) {

            Glide.b(context)
                 .a(coverUrl)
                 .j()
                 .a(R.drawable.default_book_cover)
                 .b(new BitmapDrawable(
                         BookTypeUtil.getCoverBitmap(context, "bookcover/" + id + ".jpg")))
                 .a()
                 .a(holder.mCoverImageView);
        } else {
            Glide.b(context)
                 .a(coverUrl)
                 .a(R.drawable.default_book_cover)
                 .b(new BitmapDrawable(
                         BookTypeUtil.getCoverBitmap(context, "bookcover/" + id + ".jpg")))
                 .a(holder.mCoverImageView);
        }

        // c20 marks the selected row and c11 every other row; setting both keeps recycled rows
        // from showing an old highlight.
        if (item.getId() == selectedId) {
            // 选中的封面
            selectedPosition = position;
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c20));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c11));
        }
        // The template id is kept on the image view under key 2131231568.
        holder.mCoverImageView.setTag(2131231568, item.getId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
