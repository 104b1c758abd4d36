/*
 * Shows recommended apps as icon-only rows in a RecyclerView. It builds on a base adapter that
 * calls createDataViewHolder and bindDataViewHolder for data positions. Each row loads the app's
 * icon into its ImageView and tags that view with the AppObj.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AppObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class RecommendAppAdapter extends BaseRecyclerAdapter<AppObj> {

    public RecommendAppAdapter(Context context, List<AppObj> data) {
        super(context, data);
    }

    @Override
    public int getDataItemViewType(int position) {
        // There is a single view type, so every data row shares one layout and holders are
        // interchangeable.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
        View headerView = inflater.inflate(R.layout.item_recommend_app, null);
        ViewHolder viewHolder = new ViewHolder(headerView);
        return viewHolder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppObj dataObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide loads the icon without its default fade, so a recycled row shows the new icon at
        // once; the request follows the context's lifecycle.
        DrawableRequestBuilder request = Glide.with(context).load(dataObj.getAppIcon());
        request.dontAnimate();
        request.into(viewHolder.ivAppIcon);
        // The icon view carries its AppObj, so a click handler reading tag_obj can find the tapped
        // app.
        viewHolder.ivAppIcon.setTag(R.string.tag_obj, dataObj);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returns no animators, so rows get no per-item animation from this adapter.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        ImageView ivAppIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
