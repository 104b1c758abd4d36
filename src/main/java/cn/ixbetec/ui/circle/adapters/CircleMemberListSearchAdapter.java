/*
 * Lists matching users in a RecyclerView with a single row type and no entry animation. Each row
 * shows the nickname and a circular avatar loaded by Glide. While loading or on failure, a
 * drawable built from the nickname is shown instead. The user is stored on the row layout as a
 * keyed tag for code that reads it back.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class CircleMemberListSearchAdapter extends BaseRecyclerAdapter<UserObj> {
    public CircleMemberListSearchAdapter(Context context, List<UserObj> list) {
        super(context, list);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every position uses the same view type, so all rows share one holder class.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row gets the RecyclerView's layout
        // params while the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_circle_number_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Reads from the base class's data list directly, so position must be within it.
        UserObj userObj = data.get(position);
        viewHolder.tvName.setText(userObj.getNickName());
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(userObj.getAvatar());
        requestBuilder.placeholder(TextLinkBuilder.buildLink(userObj.getNickName()));
        requestBuilder.error(TextLinkBuilder.buildLink(userObj.getNickName()));
        requestBuilder.centerCrop();
        // Each call sets up the same builder; the load starts only at into.
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(viewHolder.ivAvatar);
        // Set on llItem rather than itemView, so code reading the user must look at that inner
        // layout.
        viewHolder.llItem.setTag(R.string.tag_obj, userObj);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
