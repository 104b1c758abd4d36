/*
 * Adapter delegate for home-list rows of module type 6. It inflates the lottery row and fills the
 * catalogue name, image, title and summary from the item and its data object. The context stored
 * when a holder is created is reused when binding.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.bases.BaseModule;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

/**
 * 首页抽奖模块的委托类
 */
public class LotteryDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {
    private Context context;

    public LotteryDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule item = items.get(position);
        // Both the class check and type 6 must hold, and the class check runs first so the cast
        // cannot fail.
        return (item instanceof HomeModuleItem) && ((HomeModuleItem) item).type == 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        // The row is inflated with the parent for layout params but left unattached, because the
        // RecyclerView adds the row itself.
        return new LotteryDelegate$LotteryViewHolder(LayoutInflater.from(context).inflate(2130968849, parent, false));
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder viewHolder) {
        LotteryDelegate$LotteryViewHolder holder = (LotteryDelegate$LotteryViewHolder) viewHolder;
        HomeModuleItem item = (HomeModuleItem) items.get(position);
        // A null result binds the row with no image, title or summary.
        ModuleDataObj obj = item.getModuleDataObj();
        holder.tvCatalogueName.setText(item.title);
        Glide.b(context).a(obj != null ? obj.imgUrl : null).a(holder.ivLottery);
        holder.tvLotteryTitle.setText(obj != null ? obj.title : null);
        holder.tvLotterySummary.setText(obj != null ? obj.summary : null);
        holder.ivSetting.setTag(2131231570, item);
        holder.ivSetting.setTag(2131231569, position);
        // The row view carries the item under the same key as the settings icon, but not the
        // position.
        holder.itemView.setTag(2131231570, item);
    }
}
