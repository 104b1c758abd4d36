/*
 * Renders one circle timeline card about a book that was newly made or printed, and opens other
 * screens when it is tapped. setData stores the item under the tag_obj key on this view and fills
 * the profile header, date, cover and a tinted title line. A tap on the card reads that tag back
 * in openBookPreview. A tap on the profile reads a UserObj tag from the profile's header view in
 * openUserProfile. All three constructors run initView, which inflates and binds the layout before
 * any field is used.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.support.api.models.circle.dto.PrintBookEvent;
import cn.ixbetec.support.api.models.circle.dto.PrintOtherBookEvent;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.TFImageView;
import cn.ixbetec.ui.views.TFProfileView;

import java.io.Serializable;

public class TimeLineNewBookView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ll_user_info)
    TFProfileView llUserInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_cover)
    TFImageView ivCover;

    public TimeLineNewBookView(Context context) {
        super(context);
        initView();
    }

    public TimeLineNewBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineNewBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Picks the book from whichever event type setData stored, along with the source value passed
     * to PodActivity: 1 for a newly made book and 2 for either print event. A tag of any other
     * type leaves bookObj null, so the method returns without opening anything, just as it does
     * before setData has run.
     */
    private void openBookPreview() {
        Serializable tag = (Serializable) getTag(R.string.tag_obj);
        if (tag == null) return;
        BookObj bookObj = null;
        int source = 1;
        if (!(tag instanceof AddBookInfo)) {
            if (tag instanceof PrintBookEvent) {
                bookObj = ((PrintBookEvent) tag).getBookInfo();
                source = 2;
            } else if (tag instanceof PrintOtherBookEvent) {
                bookObj = ((PrintOtherBookEvent) tag).getBookInfo();
                source = 2;
            }
        } else {
            bookObj = ((AddBookInfo) tag).getBookInfo();
        }

        if (bookObj == null) return;

        String bookId = bookObj.getBookId();

        PodActivity.startPodWithSample(getContext(), bookId, BookTypeUtil.convertBookType(bookObj.getBookType()), source, bookObj.getSampleBook());
    }

    /**
     * The UserObj is read from the tag_obj key of the profile's header view, a tag this class
     * never sets itself; when there is no tag, the tap does nothing.
     */
    private void openUserProfile() {
        UserObj userInfo = (UserObj) llUserInfo.headerView.getTag(R.string.tag_obj);
        if (userInfo == null) return;
        MineActivity.start(getContext(), userInfo);
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_time_line_new_book, this);
        // Binding must follow inflate, because ButterKnife looks the ids up among the children
        // just added.
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.view_space_small);
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        llUserInfo.setOnClickListener(this);
        // Gives the whole card the main_content id so onClick can tell a card tap from a profile
        // tap; this replaces any id the view had before.
        setId(R.id.main_content);
        setOnClickListener(this);
        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        // Changes the cover's existing layout params in place: the width comes from size_160 and
        // the height is that width times 1.39, truncated to int, so a 200 px width gives 278 px.
        params.width = getContext().getResources().getDimensionPixelSize(R.dimen.size_160);
        // cover height follows a fixed aspect ratio
        params.height = (int) (params.width * 1.39f);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids set up in initView reach here; clicks from any other view id do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_user_info:
                openUserProfile();
                break;
            case R.id.main_content:
                openBookPreview();
                break;
        }
    }

    /**
     * A null item is ignored and leaves the previous tag and contents in place. Any other item is
     * stored as the tag first, so later taps act on it even if it matches none of the three types;
     * in that case the views keep their old contents.
     */
    public void setData(Serializable item) {
        if(item == null) return;
        setTag(R.string.tag_obj, item);
        if(item instanceof AddBookInfo){//创建新书
            AddBookInfo timeLine = (AddBookInfo) item;
            llUserInfo.setProfile(timeLine.getUserInfo());
            llUserInfo.setTvDate(DateFormatter.format(timeLine.getDate()));
            ImageLoader.load(timeLine.getBookInfo().getCoverImage(), ivCover);
            // Html.fromHtml turns the font tag into a colored span around the bracketed title.
            String s = String.format("制作了一本圈内时光书<font color='#069bf2'>《%s》</font>", timeLine.getBookInfo().getTitle());
            tvContent.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
        }else if(item instanceof PrintBookEvent){//打印自己的书
            PrintBookEvent timeLine = (PrintBookEvent) item;
            // Here the header shows the book's author, while the other two branches show the
            // event's own user info.
            llUserInfo.setProfile(timeLine.getBookInfo().getAuthor());
            llUserInfo.setTvDate(DateFormatter.format(timeLine.getDate()));
            ImageLoader.load(timeLine.getBookInfo().getCoverImage(), ivCover);
            String s = String.format("打印了一本自己的圈内时光书<font color='#069bf2'>《%s》</font>", timeLine.getBookInfo().getTitle());
            tvContent.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
        }else if(item instanceof PrintOtherBookEvent){//打印别人的书
            PrintOtherBookEvent timeLine  = (PrintOtherBookEvent) item;
            llUserInfo.setProfile(timeLine.getUserInfo());
            llUserInfo.setTvDate(DateFormatter.format(timeLine.getDate()));
            ImageLoader.load(timeLine.getBookInfo().getCoverImage(), ivCover);
            String s = String.format("打印了一本别人的圈内时光书<font color='#069bf2'>《%s》</font>", timeLine.getBookInfo().getTitle());
            tvContent.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
        }

    }
}
