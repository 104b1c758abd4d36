/*
 * Shows the home make-book entries, at most four, each with an image, name, intro and an optional
 * icon loaded by Glide. Binding stores the current item and the adapter's click listener on the
 * holder. A click stream, subscribed once in the holder constructor, reads them at click time. It
 * records a statistics click for some book types, writes a per-type code into the container's
 * tag_ex, then calls the listener with the container. The listener must be set before rows are
 * bound, since each bind copies it into the holder.
 */
package cn.ixbetec.ui.giftcard.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class HomeMakeBookAdapter extends BaseRecyclerAdapter<HomeMakeBookDataObj> {

    /**
     * Copied into each holder at bind time, not read at click time.
     */
    private View.OnClickListener onItemClickListener;

    public HomeMakeBookAdapter(Context context, List<HomeMakeBookDataObj> data) {
        super(context, data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_photo_book)
        RelativeLayout llPhotoBook;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        /**
         * Both fields are refreshed by bindDataViewHolder, so a reused holder acts on the item it
         * shows now.
         */
        private View.OnClickListener clickListener;
        private HomeMakeBookDataObj bookData;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //首页制作中心的条目点击: 按书籍类型记录统计点击, 并把类型标记写入 tag_ex 交给点击监听处理
            RxView.clicks(llPhotoBook)
                    .subscribe(v -> {

                        // The tag_ex values are 8, 2, 3 and 6 for types 0 to 3, and 99 for types 4
                        // and 5. Types 3 and 4 record no statistics. Any other type leaves the tag
                        // as an earlier click set it.
                        switch (bookData.getBookType()) {
                            case 0:
                                StatisticsClickInfo clickInfo1 = new StatisticsClickInfo("TF_BP_APP_C_017",0);
                                // Inserts the click record as a row through DBFlow's model
                                // adapter, synchronously, before the listener runs.
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo1);
                                llPhotoBook.setTag(R.string.tag_ex, 8);
                                break;

                            case 1:
                                StatisticsClickInfo clickInfo2 = new StatisticsClickInfo("TF_BP_APP_C_015",0);
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo2);
                                llPhotoBook.setTag(R.string.tag_ex, 2);
                                break;
                            case 2:
                                StatisticsClickInfo clickInfoAnni = new StatisticsClickInfo("TF_BP_APP_C_019",0);
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfoAnni);
                                llPhotoBook.setTag(R.string.tag_ex, 3);
                                break;
                            case 3:
                                llPhotoBook.setTag(R.string.tag_ex, 6);
                                break;
                            case 4:
                                llPhotoBook.setTag(R.string.tag_ex, 99);
                                break;
                            case 5:
                                StatisticsClickInfo clickInfo3 = new StatisticsClickInfo("TF_BP_APP_C_021",0);
                                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(clickInfo3);
                                llPhotoBook.setTag(R.string.tag_ex, 99);
                                break;

                            default:
                                break;
                        }
                        // Called for every type, including the default case.
                        clickListener.onClick(llPhotoBook);
                    }, throwable -> {
                        // An error ends this holder's click subscription, so later clicks on it no
                        // longer reach the listener.
                        LogUtils2.logWarnWithTrace("OpenGiftCard:", "error", throwable);
                    });

        }
    }

    @Override
    public int getItemCount() {
        // With more than four items the count is fixed at four, so only the first four are bound.
        // Smaller lists fall back to the base count.
        if ( this.data != null && this.data.size() > 4) {
            return 4;
        }
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_makebook, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HomeMakeBookDataObj homeMakeBookDataObj = getItem(position);
        holder.clickListener = onItemClickListener;
        holder.bookData = homeMakeBookDataObj;
        holder.tvIntro.setText(homeMakeBookDataObj.getBookIntro());
        holder.tvName.setText(homeMakeBookDataObj.getBookName());
        ImageLoader.load(homeMakeBookDataObj.getImageUrl(), holder.ivImage);

        if(homeMakeBookDataObj.isShowIcon()){
            // Glide loads the icon only when isShowIcon is true. Otherwise the icon is hidden with
            // GONE, so it takes no space.
            Glide.with(holder.ivIcon.getContext()).load(homeMakeBookDataObj.getIconUrl()).into(holder.ivIcon);
            holder.ivIcon.setVisibility(View.VISIBLE);
        }else {
            holder.ivIcon.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(View.OnClickListener l) {
        this.onItemClickListener = l;
    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }
}
