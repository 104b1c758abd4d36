/*
 * Lists contact search results in a RecyclerView, each row showing a nickname, a round avatar and,
 * in pick mode, a checkbox. Binding loads the avatar through Glide and falls back to an image
 * built from the nickname, both while loading and on error. In mode 1 the checkbox shows whether
 * the user is in the list of selected users kept by ContactActivity, so in that mode the adapter
 * must be created with that activity as its context.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.SearchResultItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.activities.ContactActivity;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class SearchContactAdapter extends BaseRecyclerAdapter<SearchResultItem> {
    /**
     * Set once in the constructor; 1 turns the checkboxes on, and any other value hides them.
     */
    private int selectMode;

    public SearchContactAdapter(Context context, List<SearchResultItem> data, int mode) {
        super(context, data);
        selectMode = mode;
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
        View itemContainer = inflater.inflate(R.layout.letter_listview_item_container, null);
        return new ViewHolder(itemContainer);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SearchResultItem obj = data.get(position);
        viewHolder.tv_userName.setText(obj.getUserInfo().getNickName());
        DrawableRequestBuilder request = Glide.with(context).load(obj.getUserInfo().getAvatar());
        // The same nickname-based drawable serves as the placeholder and the error image, so a
        // missing or failed avatar still shows something tied to the name.
        request.placeholder(TextLinkBuilder.buildLink(obj.getUserInfo().getNickName()));
        request.centerCrop();
        request.error(TextLinkBuilder.buildLink(obj.getUserInfo().getNickName()));
        request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        request.into(viewHolder.userIcon);
        // mode 1 shows checkboxes for picking contacts
        if (selectMode == 1) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The cast throws ClassCastException unless the context is a ContactActivity. The
            // match uses contains on that activity's list, so it depends on how UserObj defines
            // equality.
            ArrayList<UserObj> userObjs = ((ContactActivity) context).getSelectedUsers();
            if (null != userObjs) {
                if (userObjs.contains(obj.getUserInfo())) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The root view carries the search result, so a click handler reading tag_obj can find the
        // tapped contact.
        viewHolder.rlRoot.setTag(R.string.tag_obj, obj);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.letter_listview_item_tv_userName)
        TextView tv_userName;
        @BindView(R.id.letter_listview_item_userIcon)
        ImageView userIcon;
        @BindView(R.id.letter_listview_item_cb)
        CheckBox checkBox;
        @BindView(R.id.letter_listview_item_rl)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Lets callers set or read the checkbox directly, without rebinding the row.
         */
        public void setCheckedState(boolean checked) {
            checkBox.setChecked(checked);
        }

        public boolean isChecked() {
            return checkBox.isChecked();
        }
    }
}
