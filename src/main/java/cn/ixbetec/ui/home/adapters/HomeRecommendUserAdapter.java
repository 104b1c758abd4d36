/*
 * Fills a horizontal strip of recommended users, one item per list entry, all with the same view
 * type and layout. Each bind loads the avatar with Glide, sets the nickname, and styles the
 * relationship button from the user's relationship code. It also tags both the avatar and the
 * button with the user object.
 */
package cn.ixbetec.ui.home.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

import com.bumptech.glide.Glide;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRecommendUserAdapter extends BaseRecyclerAdapter<HomeRecommendUserObj> {


    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_recommend_user, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        HomeRecommendUserObj userObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Glide crops the avatar to fill the view and shows the default holder image if loading
        // fails.
        Glide.with(context).load(userObj.getUserInfo().getAvatar())
                .centerCrop()
                .error((R.drawable.bg_default_holder_img))
                .into(viewHolder.ivAvatar);

        viewHolder.tvNickname.setText(userObj.getUserInfo().getNickName());
        viewHolder.ivAvatar.setTag(R.string.tag_obj, userObj);


        // Codes 0 and 3 get the "+欣赏" label on bg_guess_tv with main_blue text; any other code,
        // for example 1, gets "已欣赏" on bg40 with text_color9.
        if (userObj.getRelationship() == 0 || userObj.getRelationship() == 3) {
            viewHolder.btnRelationship.setText("+欣赏");
            viewHolder.btnRelationship.setBackgroundResource(R.drawable.bg_guess_tv);
            viewHolder.btnRelationship.setTextColor(context.getResources().getColor(R.color.main_blue));
        } else {
            viewHolder.btnRelationship.setText("已欣赏");
            viewHolder.btnRelationship.setBackgroundResource(R.color.bg40);
            viewHolder.btnRelationship.setTextColor(context.getResources().getColor(R.color.text_color9));
        }
        // Tagging the button with the user lets code that holds the button find which user the
        // item shows.
        viewHolder.btnRelationship.setTag(R.string.tag_obj, userObj);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // A single type, so every item reuses the same holder layout.
        return 0;
    }

    public HomeRecommendUserAdapter(Context context, List<HomeRecommendUserObj> users) {
        super(context, users);
    }

    /**
     * Holds one item's views, which ButterKnife fills from the view inflated in
     * createDataViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_resume)
        TextView tvResume;
        @BindView(R.id.btn_relationship)
        Button btnRelationship;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
