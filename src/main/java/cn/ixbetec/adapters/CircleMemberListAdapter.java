/*
 * Feeds a letter-indexed member list in which each entry is a LetterListItem that is either a
 * section header or wraps a CircleMemberItem in its tag. The items go to LetterBaseListAdapter
 * through setContainerList, and the overrides isLetter, createLetter and getItemName treat entries
 * as LetterListItem values. getLetterView and getContainerView build rows from the inherited list
 * field. Member rows show name and avatar; in select mode 1 they add a check box reflecting the
 * hosting CircleMemberListActivity's selected users, and when swipeable is set they can be swiped
 * to reveal a delete button.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.activities.CircleMemberListActivity;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.CircleMemberItem;
import cn.ixbetec.views.letterlistview.LetterBaseListAdapter;
import cn.ixbetec.views.letterlistview.LetterListItem;
import cn.ixbetec.views.swipe.SimpleSwipeListener;
import cn.ixbetec.views.swipe.SwipeLayout;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子成员addapter
 */
public class CircleMemberListAdapter extends LetterBaseListAdapter {
    private Context context;
    /**
     * Kept alongside the list handed to setContainerList. getItem and the row views read the
     * inherited list, not this field.
     */
    private List<LetterListItem> items;
    /**
     * 1 turns on check boxes, and any other value hides them.
     */
    private int selectMode;
    private boolean swipeable;

    public CircleMemberListAdapter(Context context, List<LetterListItem> items, int selectMode, boolean swipeable) {
        this.swipeable = swipeable;
        this.context = context;
        this.items = items;
        this.selectMode = selectMode;
        setContainerList(items);
    }


    public String getDisplayName(LetterListItem item) {
        // A header keeps its letter as a String in the tag, so its name is the tag, while a member
        // entry uses its text.
        return item.isLetter() ? (String) item.getTag() : item.getText();
    }

    @Override
    public boolean isLetter(Object o) {
        return isLetterItem((LetterListItem) o);
    }

    @Override
    public Object createLetter(char letter) {
        return createLetterItem(letter);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public String getItemName(Object o) {
        return getDisplayName((LetterListItem) o);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows shift.
        return position;
    }

    public LetterListItem createLetterItem(char c) {
        // Headers are built with the text "letter", the character as tag and the letter flag true.
        // getLetterView reads that tag back as a String.
        return new LetterListItem("letter", String.valueOf(c), true);
    }

    public boolean isLetterItem(LetterListItem item) {
        return item.isLetter();
    }

    @Override
    public View getLetterView(int position, View convertView, ViewGroup parent) {
        CircleMemberListAdapter$LetterViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.tf_list_letter_item_layout, null);
            holder = new CircleMemberListAdapter$LetterViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleMemberListAdapter$LetterViewHolder) convertView.getTag();
        }
        String tag = (String) list.get(position).getTag();

        // The "+" header shows the recent-contacts label instead of the character itself.
        if (tag.equals("+")) {
            holder.tv.setText("最近联系人");
        } else {
            holder.tv.setText(tag);
        }
        return convertView;
    }

    @Override
    public View getContainerView(int position, View convertView, ViewGroup parent) {
        CircleMemberListAdapter$ContainerViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tf_item_circle_member, null);
            holder = new CircleMemberListAdapter$ContainerViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleMemberListAdapter$ContainerViewHolder) convertView.getTag();
        }

        // A non-header entry must carry a CircleMemberItem as its tag for this cast to succeed.
        CircleMemberItem item = (CircleMemberItem) list.get(position).getTag();

        String userName = item.getNickName();

        holder.tv_userName.setText(userName);

        // When the avatar is empty the request gets null, and a text drawable made from the
        // nickname is passed into the chain, which ends at userIcon.
        PicUtil.getPicasso()
                .a(StringUtil.isNotEmpty(item.getAvatar()) ? item.getAvatar() : null)
                .a(TextDrawableUtil.createTextDrawable(userName)).a().c()
                .b(TextDrawableUtil.createTextDrawable(userName)).a(holder.userIcon);

        if (selectMode == 1) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // context must be a CircleMemberListActivity. Membership is checked by user id, so a
            // different object for the same member still counts; for example, selected ids u1 and
            // u3 check only the rows for u1 and u3.
            ArrayList<CircleMemberItem> selectedUsers = ((CircleMemberListActivity) context).getSelectedUsers();
            if (selectedUsers != null) {
                boolean selected = false;
                for (CircleMemberItem user : selectedUsers) {
                    if (user.getUserId().equals(item.getUserId())) {
                        selected = true;
                        break;
                    }
                }

                holder.setChecked(selected);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


        // Both the row and its delete button carry the member under item_tag, so the member can be
        // recovered from whichever view was hit.
        convertView.setTag(R.id.item_tag, item);

        holder.btn_delete.setTag(R.id.item_tag, item);

        if (swipeable) {
            // The signed-in user's own row is never swiped open.
            if (item.getUserId().equals(SharedUtil.getInstance().getUserUid())) {
                holder.swipeLayout.setSwipeEnabled(false);
            } else {
                holder.swipeLayout.setSwipeEnabled(true);
                holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                holder.swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
                holder.swipeLayout.addSwipeListener(new SimpleSwipeListener());
            }
        } else {
            // Swiping is disabled explicitly because a recycled view may have had it enabled.
            holder.swipeLayout.setSwipeEnabled(false);
        }

        return convertView;
    }
}
