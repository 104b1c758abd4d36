/*
 * Adapts a list of rows to a scrolling list, where each row shows up to two books side by side and
 * a progress footer sits at the end. The footer is represented in `data` by one trailing null
 * entry, and `getItemViewType` tells footer and book rows apart by checking for it. Binding fills
 * both slots of a row, hides any slot without a book, and shapes cover and tag by `listType`. The
 * footer holder is kept on creation so `setFooterVisible` can reach it, and `footerHidden`
 * remembers the caller's choice for later binds.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.utils.ImageUtils;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;

import java.util.List;

/**
 * 时光书列表数据适配器
 */
public class TimeBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    ProgressViewHolder footerHolder;

    Context context;

    List<List<BookObj>> data;
    /**
     * Set by `setFooterVisible(false)`; it stops later footer binds from showing the footer again.
     */
    private boolean footerHidden = false;
    /**
     * Selects the cover ratio and the tag text rule in `onBindViewHolder`. An empty value takes
     * the last branch there and shows each book's tag name.
     */
    private String listType = "";


    /**
     * Appends the footer's null entry to the caller's own list, so the list passed in grows by
     * one.
     */
    public TimeBookAdapter(Context context, List<List<BookObj>> list) {
        this.inflater = LayoutInflater.from(context);
        this.data = list;
        this.data.add(null);
        this.context = context;
    }

    /**
     * Excludes the footer entry: a `data` of 3 rows plus null gives 2 + 1 items and returns 3.
     */
    public int getDataCount() {
        return data.size() - 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer (the null entry) and type 0 is a book row. `onCreateViewHolder`
        // relies on the same two codes.
        return data.get(position) == null ? 1 : 0;
    }


    /**
     * Same as the other constructor, but it also records the list type.
     */
    public TimeBookAdapter(Context context, List<List<BookObj>> list, String type) {
        this.inflater = LayoutInflater.from(context);
        this.data = list;
        this.data.add(null);
        this.context = context;
        listType = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            List<BookObj> bookObjs = data.get(position);
            // Every row has two slots. Index `i` picks both the book in the row and the matching
            // view in each holder array.
            for (int i = 0; i < 2; i++) {

                // A row may hold just one book. In that case slot 1 takes the else branch below
                // and is made invisible, which keeps its space in the layout.
                if (i <= bookObjs.size() - 1) {
                    BookObj bookObj = bookObjs.get(i);
                    // An empty cover is loaded as null, which Glide fails without fetching, so the
                    // view ends with the error image rather than a recycled row's old cover.
                    String cover = TextUtils.isEmpty(bookObj.getCoverImage()) ? null : bookObj.getCoverImage();
                    Glide.with(context).load(cover).error(R.drawable.book_back_default)
                            .into(((ViewHolder) holder).coverViews[i]);
                    // Only type "11" resizes covers. With any other type the covers keep the ratio
                    // the layout or an earlier bind gave them.
                    if (listType.equals("11")) {// 方形封面按1:1显示，否则按18:25
                        String url = bookObj.getCoverImage();
                        // For example, a square cover is fixed by width at 1:1, so a
                        // 300-pixel-wide view becomes 300 tall. Other covers use 18:25, so the
                        // same width gives a height of about 417.
                        if (ImageUtils.isSquareImage(url))
                            ((ViewHolder) holder).coverViews[i].a(a_2.FIX_WIDTH, 1, 1);
                        else
                            ((ViewHolder) holder).coverViews[i].a(a_2.FIX_WIDTH, 18, 25);

                    }


                    ((ViewHolder) holder).coverViews[i].setTag(R.string.tag_obj, bookObj);
                    ((ViewHolder) holder).coverViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).nameViews[i].setText(bookObj.getTitle());
                    ((ViewHolder) holder).nameViews[i].setVisibility(View.VISIBLE);

                    ((ViewHolder) holder).authorViews[i].setText("浏览数：" + bookObj.getBrowseCount());
                    ((ViewHolder) holder).authorViews[i].setVisibility(View.VISIBLE);

                    //推荐标签
                    ((ViewHolder) holder).recommendViews[i].setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).recommendViews[i].setVisibility(View.GONE);

                    ((ViewHolder) holder).tagViews[i].setVisibility(View.VISIBLE);
                    // Type "-1" labels each book by its numeric book type. Types "1" and "2" hide
                    // the tag. Every other type shows the book's own tag name.
                    if (listType.equals("-1")) {// 按书籍类型显示标签
                        switch (bookObj.getBookType()) {
                            case 0:
                                ((ViewHolder) holder).tagViews[i].setText("时光书");

                                break;
                            case 1:
                                ((ViewHolder) holder).tagViews[i].setText("微信书");

                                break;
                            case 4:
                                ((ViewHolder) holder).tagViews[i].setText("QQ书");

                                break;
                            case 5:
                                ((ViewHolder) holder).tagViews[i].setText("博客书");

                                break;
                            case 11:
                                ((ViewHolder) holder).tagViews[i].setText("照片书");
                                break;

                        }
                    } else if (!listType.equals("1") && !listType.equals("2")) {
                        ((ViewHolder) holder).tagViews[i].setText(bookObj.getTagName());
                    } else {
                        ((ViewHolder) holder).tagViews[i].setVisibility(View.GONE);
                    }


                } else {
                    ((ViewHolder) holder).coverViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).nameViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).authorViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).recommendViews[i].setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).tagViews[i].setVisibility(View.INVISIBLE);

                }
            }
        } else {
            // A size of 4 or less means at most three book rows plus the footer entry. The footer
            // is then hidden, since there is too little content to load more.
            if (data.size() <= 4) {
                footerHolder.footerLayout.setVisibility(View.GONE);
            } else if (!footerHidden) {
                footerHolder.footerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is saved in a field as well as returned, so `setFooterVisible` and
        // later footer binds can change its layout.
        if (viewType == 1) {
            View view = this.inflater.inflate(R.layout.footer_pull_up, parent, false);
            footerHolder = new ProgressViewHolder(view);
            return footerHolder;
        } else {
            View view = this.inflater.inflate(R.layout.item_time_book_list, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * 设置列表数据
     */
    public void setListData(List<List<BookObj>> books) {
        // Replaces the list without adding a footer entry or notifying. Callers go through
        // `appendData`, which does both.
        this.data = books;
    }

    /**
     * Despite its name, this replaces the whole list with `books`, so callers pass the full row
     * list. `books` gains a trailing null and is then used directly as `data`.
     */
    public void appendData(List<List<BookObj>> books) {
        // Removes one earlier footer entry, so a list passed back in does not end up with two. For
        // example, 5 rows plus null become 5 rows, then 5 rows plus a new null: 6 items.
        if (books.contains(null))
            books.remove(null);
        setListData(books);
        data.add(null);
        notifyDataSetChanged();
    }

    /**
     * The holder may not exist yet. The flag is still recorded so that the first footer bind obeys
     * it.
     */
    public void setFooterVisible(boolean visible) {
        if (footerHolder != null)
            footerHolder.footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        footerHidden = !visible;
    }

    /**
     * Holds one row's two slots. Each array puts the first book's view at index 0 and the second
     * book's at index 1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //vars
        RatioImageView[] coverViews;
        TextView[] nameViews;
        TextView[] authorViews;
        TextView[] recommendViews;
        TextView[] tagViews;

        //views
        @BindView(R.id.tb_one_iv)
        RatioImageView mTb1Iv;
        @BindView(R.id.tb_two_iv)
        RatioImageView mTb2Iv;
        @BindView(R.id.tb_one_name_tv)
        TextView mTb1NameTv;
        @BindView(R.id.tb_two_name_tv)
        TextView mTb2NameTv;
        @BindView(R.id.tb_one_author_tv)
        TextView mTb1AuthorTv;
        @BindView(R.id.tb_two_author_tv)
        TextView mTb2AuthorTv;
        @BindView(R.id.recommend_tv_one)
        TextView mTb1RecommendTv;
        @BindView(R.id.recommend_tv_two)
        TextView mTb2RecommendTv;
        @BindView(R.id.tv_tagname1)
        TextView mTb1TagNameTv;
        @BindView(R.id.tv_tagname2)
        TextView mTb2TagNameTv;

        /**
         * The arrays are built after `bind` fills the fields; built before it, they would hold
         * only nulls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            coverViews = new RatioImageView[]{mTb1Iv, mTb2Iv};
            nameViews = new TextView[]{mTb1NameTv, mTb2NameTv};
            authorViews = new TextView[]{mTb1AuthorTv, mTb2AuthorTv};
            recommendViews = new TextView[]{mTb1RecommendTv, mTb2RecommendTv};
            tagViews = new TextView[]{mTb1TagNameTv, mTb2TagNameTv};
        }
    }

    /**
     * Footer holder. Only the layout around the progress bar is kept, since visibility is toggled
     * on that layout.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout footerLayout;

        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.footer_progress);
            footerLayout = (RelativeLayout) v.findViewById(R.id.rl_prog);
        }
    }
}
