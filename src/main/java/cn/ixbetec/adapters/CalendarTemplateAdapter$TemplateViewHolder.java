/*
 * Holds one template cell. bindItem passes a File built from item.tpUrl to a Glide call chain that
 * targets the cover view, then tags the cell with its item. A click on the cover passes a
 * TemplateSelectEvent to EventBus and moves the adapter's selected template id to the clicked row.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.CalendarTemplateItem;
import cn.ixbetec.events.TemplateSelectEvent;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

class CalendarTemplateAdapter$TemplateViewHolder extends RecyclerView.ViewHolder {
    final CalendarTemplateAdapter adapter;
    @Bind(R.id.cover_image_view) ImageView coverImageView;

    public CalendarTemplateAdapter$TemplateViewHolder(CalendarTemplateAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(CalendarTemplateItem item) {
        Glide.b(adapter.context).a(new File(item.tpUrl))
                .a(2130837721)
                .a(com.bumptech.glide.load.b.e.ALL)
                .a(coverImageView);

        itemView.setTag(2131231570, item);
    }


    @OnClick(R.id.cover_image_view)
    public void clickCoverTemplate(View view) {
        // When the list holds exactly one template, clicks are ignored entirely.
        if (adapter.items.size() != 1) {
            EventBus.a().d(new TemplateSelectEvent(view.getId(), (CalendarTemplateItem) view.getTag(2131231570)));
            // The position is read from the adapter when the click happens. Only a change of tpid
            // triggers a full redraw. For example, clicking tpid 7 while 3 is selected repaints
            // every row, and clicking 7 again does nothing further.
            int position = this.getAdapterPosition();
            int tpid = adapter.items.get(position).tpid;
            if (adapter.selectedTpid != tpid) {
                adapter.selectedTpid = tpid;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
