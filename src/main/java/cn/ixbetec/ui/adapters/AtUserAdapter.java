/*
 * Renders users as "@nickname" labels in a RecyclerView, one per row, with a comma separator after
 * every label except the last.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.UserObj;

import java.util.ArrayList;
import java.util.List;

public class AtUserAdapter extends RecyclerView.Adapter<AtUserAdapter.ViewHolder> {


    /**
     * The list starts empty, so the no-argument constructor, or a null list, yields zero rows.
     */
    private List<UserObj> users = new ArrayList<>();

    public AtUserAdapter() {
    }

    /**
     * The context parameter is not stored or used.
     */
    public AtUserAdapter(Context context, List<UserObj> users) {
        if (users != null) {
            this.users = users;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String atusername = "@" + users.get(position).getNickName();
        // With 3 users the labels are "@a, ", "@b, " and "@c". Only the row at the last index
        // omits the separator.
        if (position + 1 != users.size()) {
            atusername = atusername + ", ";
        }
        holder.mAtUserName.setText(atusername);
        holder.mAtUserName.setTag(R.string.tag_obj, users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout params declared on the XML root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_at_users, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.at_user_name)
        TextView mAtUserName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The id is simply the position, so it follows the row's place rather than the user it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
