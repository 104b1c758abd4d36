/*
 * Claims positions whose item is a HomeModuleItem of type 9 and shows a card with a fixed title.
 * None of the item's data is displayed. The item is attached as a tag to the settings icon and the
 * root view, and the position to the icon, under the same keys the topic and weather delegates
 * use.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.bases.BaseModule;

import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

public class WonderfulTimeDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {

    public WonderfulTimeDelegate(int  viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule module = items.get(position);
        return module instanceof HomeModuleItem && ((HomeModuleItem) module).type == 9;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Unlike the other two delegates, this one keeps no context field, because its binding
        // uses none.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968907, parent, false);

        return new WonderfulTimeDelegate$WonderfulTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder holder) {
        WonderfulTimeDelegate$WonderfulTimeViewHolder secretaryViewHolder = (WonderfulTimeDelegate$WonderfulTimeViewHolder) holder;
        // The title is fixed text; the module's own title is not shown.
        secretaryViewHolder.tvCatalogueName.setText("精彩时光");

        // Read as a BaseModule, because tagging needs no cast to HomeModuleItem.
        BaseModule module = items.get(position);
        secretaryViewHolder.ivSetting.setTag(2131231570, module);
        secretaryViewHolder.ivSetting.setTag(2131231569, position);
        secretaryViewHolder.itemView.setTag(2131231570, module);

    }

}
