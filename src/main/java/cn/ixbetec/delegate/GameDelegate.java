/*
 * Renders home-list entries that are a HomeModuleItem with type 7 as game rows: the section title,
 * plus the game name, summary and logo taken from the item's module data. onCreateViewHolder
 * records the parent's context for Glide. onBindViewHolder tags the settings icon and the row root
 * so the click events posted by the holder can identify the entry.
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

public class GameDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {

    /**
     * Set from the parent in onCreateViewHolder; the Glide call in onBindViewHolder relies on it
     * having been set first.
     */
    private Context context;


    public GameDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule baseModule = items.get(position);
        if (baseModule instanceof HomeModuleItem) {
            if (((HomeModuleItem) baseModule).type == 7) {
                return true;
            }
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_game, viewGroup, false);

        return new GameDelegate$GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder viewHolder) {
        GameDelegate$GameViewHolder holder = (GameDelegate$GameViewHolder) viewHolder;

        HomeModuleItem item = (HomeModuleItem) items.get(position);
        holder.tvCatalogueName.setText(item.title);
        // The item and its adapter position go on the settings icon under two tag keys, and the
        // row root gets the item once the views are filled.
        holder.ivSetting.setTag(2131231570, item);
        holder.ivSetting.setTag(2131231569, position);

        ModuleDataObj dataObj = item.getModuleDataObj();

        holder.tvGameName.setText(dataObj.title);
        holder.tvGameSummary.setText(dataObj.summary);
        Glide.with(context).load(dataObj.imgUrl)
                .into(holder.ivGameLogo);

        holder.itemView.setTag(2131231570, item);
    }
}
