/*
 * Renders home-feed entries whose module type is 1 as a time-book card with a title, author line,
 * abstract and cover. onCreateViewHolder inflates the row and keeps the parent's context, which
 * onBindViewHolder needs for string resources and image loading, so creation must come before
 * binding. Binding tags the setting icon with the item and position and tags the row with the
 * item, then fills the card from the item's ModuleDataObj. Clicks on the icon or the card build an
 * ItemClickEvent from the clicked view and the holder's view type.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.bases.BaseModule;
import cn.ixbetec.events.ItemClickEvent;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

public class TimeBookDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {

    private Context context;

    public TimeBookDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule homeBaseModule = items.get(position);
        // Only a HomeModuleItem whose type is 1 gives true.
        if (homeBaseModule instanceof HomeModuleItem && ((HomeModuleItem) homeBaseModule).type == 1) {
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        return new TimeBookViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_dynamic_time_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder holder) {
        TimeBookViewHolder timeBookViewHolder = (TimeBookViewHolder) holder;
        final HomeModuleItem homeModuleItem = (HomeModuleItem) items.get(position);
        timeBookViewHolder.tvCatalogueName.setText(homeModuleItem.title);
        // Tags are set before the data branch, so they are present even when the card shows empty
        // data. The keys are the same ones the admire delegate uses for its item and position.
        timeBookViewHolder.ivSetting.setTag(2131231570, homeModuleItem);
        timeBookViewHolder.ivSetting.setTag(2131231569, position);
        timeBookViewHolder.itemView.setTag(2131231570, homeModuleItem);

        // With null data, the text views are emptied and the cover shows the default image.
        ModuleDataObj moduleDataObj = homeModuleItem.getModuleDataObj();
        if (moduleDataObj != null) {
            timeBookViewHolder.tvBookTitle.setText(moduleDataObj.title);
            // The author line is the book_info_format1 resource formatted with the nickname as its
            // argument, and the abstract below uses time_book_summary_prefex with the summary.
            timeBookViewHolder.tvBookAuthor.setText(
                    String.format(
                            context.getResources().getString(R.string.book_info_format1),
                            moduleDataObj.userObj.getNickName()));

            timeBookViewHolder.tvBookAbstract.setText(
                    String.format(context.getResources().getString(R.string.time_book_summary_prefex), moduleDataObj.summary));
            // The cover address from bookInfo and the ic_default drawable are passed to the Glide
            // request that ends at tbThreeIv.
            Glide.b(context)
                    .a(moduleDataObj.bookInfo.getBookCover())
                    .b(R.drawable.ic_default)
                    .a(R.drawable.ic_default)
                    .a(timeBookViewHolder.tbThreeIv);
        } else {
            timeBookViewHolder.tvBookTitle.setText("");
            timeBookViewHolder.tvBookAuthor.setText("");
            timeBookViewHolder.tvBookAbstract.setText("");
            // Setting the image directly resets a recycled cover that may still show the previous
            // book.
            timeBookViewHolder.tbThreeIv.setImageResource(R.drawable.ic_default);
        }
    }


    /**
     * Static nested class, so unlike the admire holder it cannot reach the delegate's context, and
     * its handler needs none.
     */
    static class TimeBookViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_catalogue_name)
        TextView tvCatalogueName;
        @Bind(R.id.iv_setting)
        ImageView ivSetting;
        @Bind(R.id.tv_book_title)
        TextView tvBookTitle;
        @Bind(R.id.tv_book_author)
        TextView tvBookAuthor;
        @Bind(R.id.tb_three_iv)
        RatioImageView tbThreeIv;
        @Bind(R.id.tv_book_abstract)
        TextView tvBookAbstract;
        @Bind(R.id.card_view_time_book)
        CardView cardViewTimeBook;

        public TimeBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_setting, R.id.card_view_time_book})
        public void onClickLottery(View view) {
            org.greenrobot.eventbus.c.a().d(new ItemClickEvent(view, getItemViewType()));
        }
    }
}
