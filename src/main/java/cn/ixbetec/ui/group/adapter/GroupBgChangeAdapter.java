/*
 * Shows background pictures in a grid with single-choice selection and records the id and URL of
 * the pick for the caller to read. Tapping a picture's check box unchecks every item, checks the
 * tapped one and stores its id and URL. It then refreshes the whole list so each box shows its
 * model's checked flag.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupBackListObj;
import cn.ixbetec.ui.views.photoselectview.GroupPhotoSelectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 圈子背景图列表适配器
 */

public class GroupBgChangeAdapter extends RecyclerView.Adapter<GroupBgChangeAdapter.BgViewHolder> {

    private Context context;
    private List<GroupBackListObj> backgrounds;

    /**
     * Stays 0 until a picture has been tapped.
     */
    private int selectedId;
    private String selectedUrl;

    public GroupBgChangeAdapter(Context context) {
        this.context = context;
        backgrounds = new ArrayList<>();
    }

    /**
     * May be null; getItemCount then reports no rows.
     */
    public void setBackgrounds(List<GroupBackListObj> backgrounds) {
        this.backgrounds = backgrounds;
    }

    public int getSelectedId() {
        return selectedId;
    }

    @Override
    public int getItemCount() {
        return backgrounds == null ? 0 : backgrounds.size();
    }

    public String getSelectedUrl() {
        // Returns an empty string before any pick, never null.
        return selectedUrl == null ? "" : selectedUrl;
    }

    @Override
    public BgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_bg_change, parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BgViewHolder holder, int position) {
        // The box follows the model's checked flag, not the previous state of a recycled view.
        holder.photoView.getCbSel().setChecked(backgrounds.get(position).isChecked());

        DrawableRequestBuilder requestBuilder = Glide.with(context).load(backgrounds.get(position).getUrl());
        requestBuilder.centerCrop();
        requestBuilder.into(holder.photoView.getIvPhoto());

        // The listener is replaced on every bind and uses the position it was bound at.
        holder.photoView.getCbSel().setOnClickListener(view -> {
            for (GroupBackListObj backListObj : backgrounds) {
                backListObj.setChecked(false);
            }
            backgrounds.get(position).setChecked(true);
            selectedUrl = backgrounds.get(position).getUrl();
            selectedId = backgrounds.get(position).getId();
            // Rebinding every row clears the box on the previously picked item.
            notifyDataSetChanged();
        });
    }

    static class BgViewHolder extends RecyclerView.ViewHolder {
        GroupPhotoSelectView photoView;

        public BgViewHolder(View itemView) {
            super(itemView);
            photoView = (GroupPhotoSelectView) itemView.findViewById(R.id.iv_img0);
        }
    }
}
