/*
 * Lists a group's contact fields as name and value pairs. Tapping a row's container reports its
 * position through OnProfileEditClickListener, and the adapter itself changes no data. The caller
 * supplies the field list through setFields and handles what a tap leads to.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupContactFieldsObj;

import java.util.List;

public class GroupProfileEditAdapter extends RecyclerView.Adapter<GroupProfileEditAdapter.ViewHolder> {
    private List<GroupContactFieldsObj> fields;

    public void setFields(List<GroupContactFieldsObj> fields) {
        this.fields = fields;
    }

    @Override
    public int getItemCount() {
        // Reads the list given to setFields, which must be called before the adapter is asked for
        // its size.
        return fields.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(fields.get(position).getName());
        holder.tvValue.setText(fields.get(position).getValue());

        // The click is set on the whole row container, and the listener must be set before the
        // first tap. The reported position is the one bound here.
        holder.llProfileEdit.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_profile_edit, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_profile_name)
        TextView tvName;
        @BindView(R.id.tv_profile_phone)
        TextView tvValue;
        @BindView(R.id.ll_profile_edit)
        LinearLayout llProfileEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnProfileEditClickListener listener;

    public interface OnProfileEditClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setListener(OnProfileEditClickListener listener) {
        this.listener = listener;
    }
}
