/*
 * Shows one book's cover at a size given by arguments. Glide loads the cover URL as a
 * centre-cropped bitmap, with a default drawable as placeholder and error image. After the first
 * layout, globalRect holds the cover's on-screen bounds, narrowed horizontally toward the
 * configured width, for outside readers. A tip line is shown while the book is unfinished, and a
 * label is shown only for ActivitiesBookObj instances.
 */
package cn.ixbetec.ui.fragments;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.RequestManager;

public class MineTimeBookFragment extends BasePresenterFragment {

    BookObj bookObj;
    ImageView coverImage;
    TextView tipText;
    /**
     * Public and filled only by the one-shot layout listener; until that runs it keeps its initial
     * zero bounds.
     */
    public Rect globalRect = new Rect();
    /**
     * width and height come from newInstance arguments and set the cover's exact size in pixels.
     */
    int width;
    TextView labelText;
    int height;

    public MineTimeBookFragment() {
    }

    public static MineTimeBookFragment newInstance(BookObj bookObj, int imgWidth, int imgHeight) {
        MineTimeBookFragment fragment = new MineTimeBookFragment();
        Bundle args = new Bundle();
        args.putParcelable("bookObj", bookObj);
        args.putInt("width", imgWidth);
        args.putInt("height", imgHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_timebook_v2, container, false);
        ButterKnife.bind(this, view);
        bookObj = getArguments().getParcelable("bookObj");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        coverImage = ButterKnife.findById(view, R.id.iv_book_cover);
        tipText = ButterKnife.findById(view, R.id.tvTip);
        // Replaces the cover's layout params with RelativeLayout ones, which assumes its parent in
        // the layout is a RelativeLayout.
        coverImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        RequestManager requestManager = Glide.with(getActivity());
        // A null model is passed when the book or its cover URL is missing, so only the default
        // drawable shows.
        BitmapTypeRequest requestBuilder = requestManager.load(
                bookObj != null && !TextUtils.isEmpty(bookObj.getCoverImage()) ? bookObj.getCoverImage() : null).asBitmap();
        requestBuilder.centerCrop();
        requestBuilder.placeholder(R.drawable.book_back_default);
        requestBuilder.error(R.drawable.book_back_default);
        requestBuilder.into(coverImage);

        coverImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @TargetApi(16)
                    @Override
                    public void onGlobalLayout() {
                        // Guards against the view field being null when the callback fires.
                        if (coverImage != null) {
                            // shrink the visible rect horizontally to the configured cover width, keeping it centered
                            coverImage.getGlobalVisibleRect(globalRect);
                            globalRect.left = globalRect.left + ((globalRect.width() - width) / 2);
                            globalRect.right = globalRect.right - ((globalRect.width() - width) / 2);
                            // Removing the listener inside the callback makes the rect computation
                            // run once, on the first layout pass only.
                            coverImage.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        }
                    }
                });
        // The tip is shown while isSuccessGen() is false and hidden once generation has succeeded.
        tipText.setVisibility(bookObj.isSuccessGen() ? View.GONE : View.VISIBLE);
        tipText.setText(bookObj.getTitle() + "(未完成)正在制作中...");
        labelText = ButterKnife.findById(view, R.id.tv_label);
        // Type 0, 1 or 2 picks one of three labels; any other type leaves the label visible but
        // with empty text.
        if (bookObj instanceof ActivitiesBookObj) {
            labelText.setVisibility(View.VISIBLE);
            int type = ((ActivitiesBookObj) bookObj).getType();
            String text = "";
            switch (type) {
                case 0:
                    text = "限时抢购";
                    break;
                case 1:
                    text = "众筹抢购";
                    break;
                case 2:
                    text = "公版时光书";
                    break;
            }
            labelText.setText(text);
        } else {
            labelText.setVisibility(View.GONE);
        }
        return view;
    }
}
