/*
 * Builds cover-flow cells for books. Each cell is sized to the configured item width and height
 * and shows the book cover, loaded by Glide, with a default image while loading or on failure. It
 * also overlays an in-progress notice for books whose generation has not succeeded.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 书籍封面Adapter
 */

public class BookCoverAdapter extends QQPhotoBookAdapter {

	private Context context2;

	public BookCoverAdapter(Context context, List<BookObj> items, int itemWidth, int itemHeight) {
		super(context, items, itemWidth, itemHeight);
		this.context2 = context;
	}

	@Override
	public View getCoverFlowItem(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A new view gets its size and white background once and keeps its holder under a tag key,
		// and a recycled view reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_qq_book_item,null);
			convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(itemWidth, itemHeight));
			holder = new ViewHolder(convertView);
			holder.mIvBg.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
			convertView.setBackgroundColor(Color.WHITE);
			convertView.setTag(R.string.tag_ex, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.tag_ex);
		}
		BookObj book = (BookObj) getItem(position);
        String imageUrl = book.getCoverImage();
		Glide.with(context2).load(imageUrl).placeholder(R.drawable.book_back_default).error(R.drawable.book_back_default).into(holder.mIvBg);
        // The notice is hidden for finished books, but its text is set in either case.
        holder.mTvTip.setVisibility(book.isSuccessGen() ? View.GONE : View.VISIBLE);
		holder.mTvTip.setText(book.getTitle() + "(未完成)正在制作中...");
		return convertView;
	}
}
