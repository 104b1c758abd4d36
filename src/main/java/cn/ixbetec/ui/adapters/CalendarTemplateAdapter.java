/*
 * Lists calendar templates and highlights the one whose tpid equals selectedTemplateId. Each row
 * loads its cover from a local file path with Glide; tapping a cover posts a
 * CalendarTemplateHolder event on the default EventBus, then moves the selection to that row and
 * redraws every row so the old highlight is cleared and the new one drawn. When there is only one
 * template, taps are ignored and no event is posted.
 */
package cn.ixbetec.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.event.CalendarTemplateHolder;
import cn.ixbetec.support.api.models.CalendarTemplateItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarTemplateAdapter extends RecyclerView.Adapter<CalendarTemplateAdapter.TemplateViewHolder> {

    private final List<CalendarTemplateItem> templates;
    private final LayoutInflater inflater;
    /**
     * Compared against each item's tpid at bind time; changed afterwards only by a cover tap.
     */
    private int selectedTemplateId;
    private final Context context;

    public CalendarTemplateAdapter(Activity activity, List<CalendarTemplateItem> templates, int selectedTemplateId) {
        this.context = activity;
        this.templates = templates;
        this.selectedTemplateId = selectedTemplateId;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.item_module_list, parent, false);
        TemplateViewHolder holder = new TemplateViewHolder(rowView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        final CalendarTemplateItem templateItem = templates.get(position);
        // With selectedTemplateId 3, only the row whose tpid is 3 gets the selected colour; every
        // other row gets the plain background, which also resets recycled rows.
        if (selectedTemplateId == templateItem.tpid) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tab_itme_selected_color));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg23));
        }
        holder.bind(templateItem);
    }

    class TemplateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_thumbnail)
        ImageView coverImageView;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CalendarTemplateItem templateItem) {
            // tpUrl is treated as a filesystem path, not a web address.
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(new File(templateItem.tpUrl));
            requestBuilder.placeholder(R.drawable.book_default_bg);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(coverImageView);
            // The item is stored on the row so the click handler can post the exact item this
            // holder shows.
            itemView.setTag(R.string.tag_obj, templateItem);
        }

        @OnClick(R.id.cover_thumbnail)
        public void clickCoverTemplate(View v) {
            if (templates.size() == 1) {
                return;
            }
            // The event carries the tapped view's id and the item stored by bind.
            EventBus.getDefault().post(new CalendarTemplateHolder(v.getId(), (CalendarTemplateItem) itemView.getTag(R.string.tag_obj)));
            int position = getAdapterPosition();
            int templateId = templates.get(position).tpid;
            // A full notifyDataSetChanged is used because both the previously selected row and the
            // new one need their background redrawn; tapping the already selected template posts
            // the event but skips the redraw.
            if (selectedTemplateId != templateId) {
                selectedTemplateId = templateId;
                notifyDataSetChanged();
            }
        }
    }

}
