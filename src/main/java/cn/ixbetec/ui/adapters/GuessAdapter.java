/*
 * Shows a list in which each row holds up to two guess entries (book cover, user avatar, nickname
 * and relationship text), followed by one loading footer. A null element appended to the items
 * list marks the footer: getItemViewType returns 1 for it, onCreateViewHolder picks the footer
 * layout from that type, and getDataSize leaves it out of the count. The footer holder is kept in
 * a field so that setFooterVisible can toggle its progress layout directly, while footerHidden
 * remembers that choice for later binds. setData removes an old null marker and appends a fresh
 * one.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.GuessObj;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class GuessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each inner list is one row, and only its first two entries are shown; the last element is
     * the null footer marker.
     */
    private List<List<GuessObj>> items;
    private LayoutInflater inflater;
    /**
     * Set only when the footer view is created, so it is null until the list first lays out its
     * footer.
     */
    private FooterViewHolder footerHolder;
    /**
     * True after setFooterVisible(false); onBindViewHolder then never turns the progress back on.
     */
    private boolean footerHidden = false;
    private Context context;

    public GuessAdapter(Context context, List<List<GuessObj>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        // The caller's list is changed in place and must allow add; the null becomes the footer
        // position.
        this.items.add(null);
    }

    public int getDataSize() {
        // Leaves out the footer marker; with three rows plus the footer, size is 4 and this
        // returns 3.
        return items.size() - 1;
    }

    @Override
    public int getItemCount() {
        // The count includes the footer row.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<GuessObj> guessObjs = items.get(position);
        // Any null element gets the footer type 1; every non-null row list gets type 0.
        return guessObjs == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            DrawableRequestBuilder builder;
            List<GuessObj> guessObj = items.get(position);
            // Slot i is filled only when the row has an entry at index i; a row with one entry
            // fills slot 0 and makes slot 1 INVISIBLE, which keeps its space in the layout.
            for (int i = 0; i < 2; i++) {
                if (i <= guessObj.size() - 1) {
                    GuessObj obj = guessObj.get(i);
                    // An empty cover URL starts no load, so the cover view shows the default image.
                    if (!TextUtils.isEmpty(obj.getBookInfo().getCoverImage())) {
                        builder = Glide.with(context).load(obj.getBookInfo().getCoverImage());
                        builder.placeholder(R.drawable.book_back_default);
                        builder.error(R.drawable.book_back_default);
                        builder.into(((ViewHolder) holder).coverViews[i]);
                    } else {
                        // Clearing cancels a pending load left on a recycled view, so an image
                        // from an earlier row cannot replace the default drawable set next.
                        Glide.clear(((ViewHolder) holder).coverViews[i]);
                        ((ViewHolder) holder).coverViews[i].setImageResource(R.drawable.book_back_default);
                    }

                    if (!TextUtils.isEmpty(obj.getUserInfo().getAvatar())) {
                        builder = Glide.with(context).load(obj.getUserInfo().getAvatar());
                        // Avatars are cropped to a circle; the default avatar drawable is shown
                        // while loading and when the load fails.
                        builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
                        builder.placeholder(R.drawable.ic_circle_user_avatar_default);
                        builder.error(R.drawable.ic_circle_user_avatar_default);
                        builder.into(((ViewHolder) holder).avatarViews[i]);
                    } else {
                        Glide.clear(((ViewHolder) holder).avatarViews[i]);
                        ((ViewHolder) holder).avatarViews[i].setImageResource(R.drawable.ic_circle_user_avatar_default);
                    }
                    ((ViewHolder) holder).coverViews[i].setTag(R.string.tag_obj, obj);
                    ((ViewHolder) holder).coverViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).avatarViews[i].setTag(R.string.tag_obj, obj);
                    ((ViewHolder) holder).avatarViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).nameViews[i].setTag(R.string.tag_obj, obj);
                    ((ViewHolder) holder).nameViews[i].setText(obj.getUserInfo().getNickName());
                    ((ViewHolder) holder).nameViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).appreciateViews[i].setText(obj.getRelationshipName());
                    ((ViewHolder) holder).appreciateViews[i].setTag(R.string.tag_obj, obj);
                    ((ViewHolder) holder).appreciateViews[i].setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).coverViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).nameViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).avatarViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).appreciateViews[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A size of at most 4 means three rows or fewer plus the footer, so the progress is
            // hidden; with four rows the size is 5 and the progress shows unless footerHidden is
            // set.
            if (items.size() <= 4) {
                footerHolder.progressLayout.setVisibility(View.GONE);
            } else {
                // This branch only ever shows the progress; hiding it is left to setFooterVisible.
                if (!footerHidden) {
                    footerHolder.progressLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the footer layout; every other type gets the two-slot row layout.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.footer_pull_up, parent, false);
            // Each newly created footer holder replaces the stored one, so setFooterVisible acts
            // on the latest footer.
            footerHolder = new FooterViewHolder(itemView);
            return footerHolder;
        } else {
            View itemView = inflater.inflate(R.layout.item_guess_list, parent, false);
            return new ViewHolder(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tb_one_iv)
        RatioImageView mTb1Iv;
        @BindView(R.id.tb_two_iv)
        RatioImageView mTb2Iv;
        @BindView(R.id.img_one_header)
        ImageView avatar_one;
        @BindView(R.id.img_two_header)
        ImageView avatar_two;
        @BindView(R.id.author_one_name)
        TextView mTb1AuthorTv;
        @BindView(R.id.author_two_name)
        TextView mTb2AuthorTv;
        @BindView(R.id.tv_one_appreciate)
        TextView mTb1AppreciateTv;
        @BindView(R.id.tv_two_appreciate)
        TextView mTb2AppreciateTv;

        RatioImageView[] coverViews;//封面view
        TextView[] nameViews;//名字view
        ImageView[] avatarViews;//头像view
        TextView[] appreciateViews;//赞赏view

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrays are built after binding so they hold the bound views; index 0 and 1 line
            // up with the row entries used in onBindViewHolder.
            coverViews = new RatioImageView[]{mTb1Iv, mTb2Iv};
            nameViews = new TextView[]{mTb1AuthorTv, mTb2AuthorTv};
            avatarViews = new ImageView[]{avatar_one, avatar_two};
            appreciateViews = new TextView[]{mTb1AppreciateTv, mTb2AppreciateTv};
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout progressLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ProgressBar footerProgress = (ProgressBar) itemView.findViewById(R.id.footer_progress);
            // Holds the layout that setFooterVisible and onBindViewHolder show or hide.
            progressLayout = (RelativeLayout) itemView.findViewById(R.id.rl_prog);
        }
    }

    public void setData(List<List<GuessObj>> data) {
        // remove(Object) drops only the first null, so passing the current items list back does
        // not end up with two footer markers.
        if (data.contains(null)) {
            data.remove(null);
        }

        // The new list is adopted by reference and gets the footer marker appended in place.
        this.items = data;
        this.items.add(null);
        notifyDataSetChanged();
    }

    public void setFooterVisible(boolean visible) {
        if (footerHolder != null) {
            // The view changes at once only if the footer already exists.
            footerHolder.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The flag is stored even without a footer, so later binds respect it.
        footerHidden = !visible;
    }
}
