/*
 * Shows the content filter keywords as a list followed by one add button. Tapping a keyword
 * removes it from the keywords list and redraws. Tapping the add button asks AddFilterListener to
 * add a keyword while fewer than five exist; otherwise a toast reports the limit. The list is held
 * by reference, so setKeywords and getKeywords share it with the caller, and removals show there
 * too.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixbetec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器
 */
public class WeChatContentFilterAdapter extends RecyclerView.Adapter {
    /**
     * Used only for the limit toast.
     */
    private Context context;

    /**
     * It is called without a null check, so it must be set before the add button is tapped while
     * fewer than five keywords exist.
     */
    private AddFilterListener listener;

    /**
     * 关键词数据
     */
    private List<String> keywords = new ArrayList<>();


    public WeChatContentFilterAdapter(Context context) {
        this.context = context;
    }

    public void setKeywords(List<String> keywords) {
        // Stores the caller's list itself. It does not notify, so the rows redraw only on a later
        // notify.
        this.keywords = keywords;
    }

    public List<String> getKeywords() {
        return keywords;
    }
    public void setAddFilterListener(AddFilterListener listener) {
        this.listener = listener;
    }

    /**
     * 关键词数量加上末尾的添加按钮
     */
    @Override
    public int getItemCount() {
        // For example, 3 keywords give 4 items: positions 0 to 2 are keywords and 3 is the button.
        // An empty list still shows the button.
        return keywords.size() + 1;
    }

    /**
     * 多布局：最后一项为添加按钮
     */
    @Override
    public int getItemViewType(int i) {
        // 100 marks the add button and 101 a keyword; onCreateViewHolder and onBindViewHolder
        // branch on these same numbers.
        if (i == getItemCount() - 1) {
            return 100;
        }
        return 101;
    }

    /**
     * 绑定控件，点击关键词将其移除
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The add button has nothing to bind.
        if (getItemViewType(i) == 101) {
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            holder.filterTextView.setText(keywords.get(i));
            // A new listener is set on each bind. It removes the position captured at bind time
            // and then redraws all rows, which rebinds every listener with its current position.
            holder.filterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keywords.remove(i);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 100) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wechat_content_add_filter, null);
            return new AddFilterViewHolder(view);
        }

        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_wechat_content_filter, null));
    }

    class AddFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView addFilterView;

        public AddFilterViewHolder(View itemView) {
            super(itemView);
            addFilterView = (TextView) itemView.findViewById(R.id.tv_add_filter);
            addFilterView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With 5 keywords, the button shows a toast instead of calling the listener.
            if (keywords.size() < 5) {
                listener.onAddFilterClick();
            } else {
                Toast.makeText(context, "最多支持5个关键词", Toast.LENGTH_SHORT).show();
            }

        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView filterTextView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterTextView = (TextView) itemView.findViewById(R.id.tv_filter_text);
        }
    }


    public interface AddFilterListener {
        public void onAddFilterClick();
    }
}
