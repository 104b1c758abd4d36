/*
 * Shows one book's cover and production status inside a fragment whose book and cover size come
 * from its arguments. newInstance packs these values into a Bundle. onCreateView reads them back,
 * sizes and loads the cover, and shows the status text only for books not yet generated. After the
 * first layout pass it records the cover's on-screen rectangle, shifted up by the toolbar height,
 * in coverBounds for other code to read.
 */
package cn.ixbetec.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.bases.BaseFragment;

import com.bumptech.glide.Glide;

/**
 * Mine IxbeTec Book Fragment
 */
public class MineTimeBookFragment extends BaseFragment {

    BookObj book;
    int width, height;
    /**
     * Each newInstance call overwrites this field, so it refers to the most recently created
     * fragment, which is not necessarily the one on screen.
     */
    static MineTimeBookFragment lastInstance;

    /**
     * Arguments travel in a Bundle rather than through constructor parameters, so they are
     * restored when the system recreates the fragment through the empty constructor.
     */
    public static MineTimeBookFragment newInstance(BookObj book, int width, int height) {
        lastInstance = new MineTimeBookFragment();
        Bundle args = new Bundle();
        args.putParcelable("book", book);
        args.putInt("width", width);
        args.putInt("height", height);
        lastInstance.setArguments(args);
        return lastInstance;
    }


    public MineTimeBookFragment() {
    }


    ImageView coverView;
    TextView statusView;
    /**
     * Stays empty until the global layout callback in onCreateView runs; reading it earlier gives
     * a zero rectangle.
     */
    public Rect coverBounds = new Rect();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_time_book, null);
        ButterKnife.bind(this, view);
        book = getArguments().getParcelable("book");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");

        coverView = ButterKnife.findById(view, R.id.iv_book_cover);
        statusView = ButterKnife.findById(view, R.id.tv_status);

        // Width and height are applied as pixel sizes for the cover, overriding whatever size the
        // layout declares.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(width, height);
        coverView.setLayoutParams(imgParams);

        // A null cover URL is replaced by an empty string before loading.
        Glide.with(getActivity()).load(book.getCoverImage() == null ? "" : book.getCoverImage()).j().a().a(R.drawable.book_common_default2).b(R.drawable.book_common_default2).into(coverView);
        coverView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the callback run only once, on the first layout
                // pass, when the view has real screen coordinates.
                coverView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                coverView.getGlobalVisibleRect(coverBounds);
                // Moves the rectangle into coordinates below the toolbar: with a cover top of 300
                // px and a toolbar height of 168.0 px, top becomes 132; the cast truncates any
                // fraction.
                coverBounds.top -= ((int) getResources().getDimension(R.dimen.toolbar_height));
                coverBounds.bottom -= ((int) getResources().getDimension(R.dimen.toolbar_height));
            }
        });

        // The status view is hidden once the book reports successful generation, so the
        // in-progress text set next is seen only for unfinished books.
        statusView.setVisibility(book.isSuccessGen() ? View.GONE : View.VISIBLE);
        statusView.setText(book.getTitle() + "(未完成)正在制作中...");

        return view;
    }
}
