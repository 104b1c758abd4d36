/*
 * Adapter delegate that claims list positions holding a HomeModuleItem of type 2, inflates the
 * topic card layout and fills it from that item. onCreateViewHolder stores the parent's context in
 * a field that the image load here and the holder's click handler both use later. Binding also
 * tags the settings icon and the root view with the item, and the icon with the position, so click
 * handlers can recover them.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.bases.BaseModule;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

public class TopicDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {
    /**
     * Null until onCreateViewHolder first runs, and every holder of this delegate reads this same
     * field.
     */
    Context context;

    public TopicDelegate(int  viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule module = items.get(position);
        // Any other module class or type value returns false, which leaves the position to another
        // delegate.
        return module instanceof HomeModuleItem && ((HomeModuleItem) module).type == 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Must be set here, because onBindViewHolder and the holder's click handler both read it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(2130968840, parent, false);

        return new TopicDelegate$ActiveViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder holder) {

        TopicDelegate$ActiveViewHolder activeHolder = (TopicDelegate$ActiveViewHolder) holder;

        // The cast relies on isForViewType having matched this position, and that check passes
        // only HomeModuleItem instances.
        HomeModuleItem homeModuleItem = (HomeModuleItem) items.get(position);
        activeHolder.tvCatalogueName.setText(homeModuleItem.title);

        // The item and its position go under two keys on the settings icon. The item also goes
        // onto the root view.
        activeHolder.ivSetting.setTag(2131231570, homeModuleItem);
        activeHolder.ivSetting.setTag(2131231569, position);
        activeHolder.itemView.setTag(2131231570, homeModuleItem);

        ModuleDataObj moduleDataObj = homeModuleItem.getModuleDataObj();
        // Without a data object, the picture is hidden, the title is blanked and the join tag is
        // cleared, so a recycled holder keeps nothing from its previous item.
        if (moduleDataObj != null) {
            activeHolder.ivActivePic.setVisibility(View.VISIBLE);
            Glide.b(context).a(moduleDataObj.imgUrl)
                    .a(2130837735)
                    .b(2130837735)
                    .a(activeHolder.ivActivePic);
            activeHolder.tvActiveTitle.setText(moduleDataObj.summary);
            // This data id is the value clickJoinActive reads back as the topic id.
            activeHolder.tvJoinActive.setTag(2131231568, moduleDataObj.dataId);
        }else {
            activeHolder.ivActivePic.setVisibility(View.GONE);
            activeHolder.tvActiveTitle.setText("");
            activeHolder.tvJoinActive.setTag(2131231568, null);
        }

        // Background and label are set on every bind, whichever branch ran.
        activeHolder.tvJoinActive.setBackgroundResource(2130838314);
        activeHolder.tvJoinActive.setText("参与话题讨论");

    }
}
