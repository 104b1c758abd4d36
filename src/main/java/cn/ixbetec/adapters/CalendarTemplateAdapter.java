/*
 * Lists calendar templates and highlights the one whose tpid equals selectedTpid.
 * onCreateViewHolder inflates each cell with the inflater made in the constructor.
 * onBindViewHolder picks the cell background by comparing the item's tpid with selectedTpid, then
 * calls bindItem. The holder reads context, items and selectedTpid directly and writes
 * selectedTpid on click, so those fields are state shared between the two classes.
 */
package cn.ixbetec.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.CalendarTemplateItem;

import java.util.List;

public class CalendarTemplateAdapter extends RecyclerView.Adapter<CalendarTemplateAdapter$TemplateViewHolder> {
    final Context context;
    final List<CalendarTemplateItem> items;
    private final LayoutInflater inflater;
    /**
     * Package-visible so the holder can change it. If no item's tpid matches, no row is
     * highlighted.
     */
    int selectedTpid;

    public CalendarTemplateAdapter(Activity context, List<CalendarTemplateItem> templateItems, int selectedTpid) {
        this.context = context;
        this.items = templateItems;
        this.selectedTpid = selectedTpid;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public CalendarTemplateAdapter$TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2130968855, parent, false);
        return new CalendarTemplateAdapter$TemplateViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CalendarTemplateAdapter$TemplateViewHolder holder, int position) {
        CalendarTemplateItem item = items.get(position);
        // Both branches set a color, because a recycled cell would otherwise keep the background
        // from its previous position.
        if (selectedTpid == item.tpid) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(2131558562));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(2131558423));
        }
        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        // The size of the list passed to the constructor; the list reference itself never changes.
        return items.size();
    }
}
