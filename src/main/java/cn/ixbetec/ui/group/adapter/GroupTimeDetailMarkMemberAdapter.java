/*
 * Supplies the avatar grid of an at-friends row, showing each member's avatar and real name and
 * limiting the number of cells while collapsed. getCount decides how many entries of the list the
 * grid asks for, and setExpanded changes that number and refreshes the grid. The owning row
 * creates it with its column-based limit and toggles it from its count label.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.ui.adapters.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupTimeDetailMarkMemberAdapter extends BaseListAdapter<GroupNameLabelObj> {

    /**
     * Cap on cells while collapsed, used as given.
     */
    private int maxCount;
    private boolean expanded;

    public GroupTimeDetailMarkMemberAdapter(Context context, List<GroupNameLabelObj> items, int maxCount,
            boolean expanded) {
        super(context, items);
        this.maxCount = maxCount;
        this.expanded = expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            // With maxCount 12, 20 members show 12 cells collapsed and 20 expanded, while 10
            // members show 10 either way.
            return expanded || this.items.size() < maxCount ? this.items.size() : maxCount;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent ignores the root's layout attributes, leaving the
            // cell's sizing to the grid.
            convertView = inflater.inflate(R.layout.item_group_time_detail_mark_member, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupNameLabelObj item = items.get(position);
        // Placeholder and error share one default image, so pending and failed loads look the
        // same.
        DrawableRequestBuilder request = Glide.with(context).load(item.getAvatar());
        request.centerCrop();
        request.placeholder(R.drawable.bg_default_holder_img);
        request.error(R.drawable.bg_default_holder_img);
        request.into(viewHolder.ivAvatar);
        viewHolder.tvName.setText(item.getRealName());
        // The member is stored under the tag_obj key, separate from the ViewHolder kept in the
        // default tag, so both can be read back from the cell.
        convertView.setTag(R.string.tag_obj, item);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
