/*
 * Renders home-list entries that are a HomeModuleItem with type 8 as activity cards: a section
 * title, a picture loaded with Glide, a summary and a join button. onCreateViewHolder keeps the
 * parent's context in a package-visible field. Both the image loading and the holder's click
 * handler use that field. onBindViewHolder fills the views and leaves tags on them for later click
 * handling to read.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.bases.BaseModule;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

/**
 * 主页活动
 */
public class ActiveDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {


    /**
     * Taken from the parent of the most recently created row, and null until onCreateViewHolder
     * has run once.
     */
    Context context;

    public ActiveDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule baseModule = items.get(position);
        if (baseModule instanceof HomeModuleItem) {
            if (((HomeModuleItem) baseModule).type == 8) {
                return true;
            }
        }


        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {

        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_active, viewGroup, false);

        return new ActiveDelegate$ActiveViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder viewHolder) {
        ActiveDelegate$ActiveViewHolder holder = (ActiveDelegate$ActiveViewHolder) viewHolder;

        HomeModuleItem homeModuleItem = (HomeModuleItem) items.get(position);

        holder.tvCatalogueName.setText(homeModuleItem.title);
        // The settings icon carries the item and its adapter position under two tag keys, and the
        // row root carries the item. Code that is handed only one of these views can recover which
        // entry it belongs to.
        holder.ivSetting.setTag(2131231570, homeModuleItem);
        holder.ivSetting.setTag(2131231569, position);
        holder.itemView.setTag(2131231570, homeModuleItem);

        ModuleDataObj moduleDataObj = homeModuleItem.getModuleDataObj();

        // Without module data the picture is hidden and the summary text and the join link are
        // cleared.
        if (moduleDataObj != null) {
            holder.ivActivePic.setVisibility(View.VISIBLE);
            // The same drawable id is passed to both a and b before loading into the picture view.
            Glide.with(context).load(moduleDataObj.imgUrl).a(2130837735)
                    .b(2130837735)
                    .into(holder.ivActivePic);

            holder.tvActiveTitle.setText(moduleDataObj.summary);
            // 活动链接，点击参与时读取
            holder.tvJoinActive.setTag(2131231568, moduleDataObj.dataUrl);
        } else {
            holder.ivActivePic.setVisibility(View.GONE);
            holder.tvActiveTitle.setText("");
            holder.tvJoinActive.setTag(2131231568, null);
        }

        // The button background and label are set on every bind, whether or not module data
        // exists.
        holder.tvJoinActive.setBackgroundResource(R.drawable.bg_btn_mile);
        holder.tvJoinActive.setText("立即参与活动");

    }
}
