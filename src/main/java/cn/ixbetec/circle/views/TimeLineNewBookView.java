/*
 * Shows a timeline entry about a circle time book, either newly made or printed by its author or
 * by someone else, with an author header, date, cover image and a colored title line. init
 * inflates the layout, binds the fields, sizes the cover and routes clicks from the root and the
 * header to onClick. setData stores the event as this view's tag and fills the widgets according
 * to the event's class. openBookPage later reads that tag back to decide which book to open and in
 * which mode, while an avatar click reads a user from the header's avatar tag instead.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.api.models.circle.dto.PrintBookEvent;
import cn.ixbetec.api.models.circle.dto.PrintOtherBookEvent;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.ImageLoader;
import cn.ixbetec.views.TFImageView;
import cn.ixbetec.views.TFProfileView;

import java.io.Serializable;

/**
 * 新建书视图
 */
public class TimeLineNewBookView extends FrameLayout implements View.OnClickListener {

    @Bind(2131625146)
    TFProfileView llUserInfo;
    @Bind(2131625086)
    TextView tvContent;
    @Bind(2131624858)
    TFImageView ivCover;

    public TimeLineNewBookView(Context context) {
        super(context);
        init();
    }

    public TimeLineNewBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineNewBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), 2130969004, this);
        ButterKnife.bind(this);
        // 视图初始化
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int d = getResources().getDimensionPixelOffset(2131361938);
        int p = getResources().getDimensionPixelOffset(2131361937);
        setPadding(p, d, p, d);

        llUserInfo.setOnClickListener(this);
        // Setting the content id on the root lets onClick tell a click on the entry apart from a
        // click on the header.
        setId(2131624249);
        setOnClickListener(this);

        // The cover's existing layout params are changed in place, which relies on the inflated
        // layout giving ivCover params.
        ViewGroup.LayoutParams bookCoverLp = ivCover.getLayoutParams();
        bookCoverLp.width = getContext().getResources().getDimensionPixelSize(2131361922);
        // Height follows a fixed 1.39 ratio of the width and is truncated to int; for example, a
        // 100px width gives a 139px height.
        bookCoverLp.height = (int) (bookCoverLp.width * 1.39f);
    }

    public void setData(Serializable data) {
        if (data != null) {
            // The whole event is stored as the tag before the class checks, so even an
            // unrecognized event type is stored, although openBookPage then finds no book in it.
            setTag(2131231570, data);
            if (data instanceof AddBookInfo) {//时光圈用户新加入的书
                AddBookInfo event = (AddBookInfo) data;
                llUserInfo.setProfile(event.getUserInfo());
                llUserInfo.setTvDate(DateFormatter.formatDate(event.getDate()));
                ImageLoader.display(event.getBookInfo().getCoverImage(), ivCover);
                // The title is wrapped in book-title brackets inside a colored font tag, which
                // Html.fromHtml turns into spans.
                String format = String.format("制作了一本圈内时光书<font color='#069bf2'>《%s》</font>", event.getBookInfo().getTitle());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
            } else if (data instanceof PrintBookEvent) {  //时光圈用户打印的自己的书
                PrintBookEvent event = (PrintBookEvent) data;
                // For a user printing their own book, the header is taken from the book's author
                // rather than from the event's user info.
                llUserInfo.setProfile(event.getBookInfo().getAuthor());
                llUserInfo.setTvDate(DateFormatter.formatDate(event.getDate()));
                ImageLoader.display(event.getBookInfo().getCoverImage(), ivCover);
                String format = String.format("打印了一本自己的圈内时光书<font color='#069bf2'>《%s》</font>", event.getBookInfo().getTitle());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
            }else if (data instanceof PrintOtherBookEvent) { //时光圈用户打印的别人的书
                PrintOtherBookEvent event = (PrintOtherBookEvent) data;
                llUserInfo.setProfile(event.getUserInfo());
                llUserInfo.setTvDate(DateFormatter.formatDate(event.getDate()));
                ImageLoader.display(event.getBookInfo().getCoverImage(), ivCover);
                String format = String.format("打印了一本别人的圈内时光书<font color='#069bf2'>《%s》</font>", event.getBookInfo().getTitle());
                tvContent.setText(Html.fromHtml(format), TextView.BufferType.SPANNABLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Header clicks open the profile and root clicks open the book; clicks from any other id
        // do nothing.
        if (v.getId() == 2131625146)//头像
            openUserProfile();
        else if (v.getId() == 2131624249)//动态区域
            openBookPage();
    }

    /**
     * 打开时光书页
     */
    private void openBookPage() {
        // This is the tag written by setData; before any setData call it is null and nothing
        // opens.
        Serializable bookInfo = (Serializable) getTag(2131231570);
        if (bookInfo != null) {
            BookObj book = null;
            // type starts at 1 and becomes 2 for either print event; for example, a
            // PrintOtherBookEvent yields 2. Because the ternary below maps 1 to 1 and anything
            // else to 2, the mode passed on equals type.
            int type = 1;
            if(bookInfo instanceof AddBookInfo) {
                book = ((AddBookInfo) bookInfo).getBookInfo();
                type = 1;
            }else if(bookInfo instanceof PrintBookEvent){
                book = ((PrintBookEvent) bookInfo).getBookInfo();
                type = 2;
            }else if(bookInfo instanceof PrintOtherBookEvent){
                book = ((PrintOtherBookEvent) bookInfo).getBookInfo();
                type = 2;
            }

            if (book != null) {
                String bookId = book.getBookId();
                // The book's own type value is converted by BookTypeUtil, then handed to the pod
                // activity along with the id, mode and sample-book flag.
                int bookType = BookTypeUtil.convertBookType(book.getBookType());
                PodActivity.startPodFromCapture(getContext(), bookId, bookType, type == 1 ? 1 : 2, book.getSampleBook());
            }
        }
    }

    /**
     * 打开个人资料页
     */
    private void openUserProfile() {
        com.wbtech.ums.UmsAgent.onEvent(getContext(), "find_user_icon");
        // No page opens when the avatar carries no user, but the analytics event has already been
        // logged.
        UserObj userObj = (UserObj) llUserInfo.ivAvatar.getTag(2131231570);
        if (userObj != null)
            MineActivity.launch(getContext(), userObj);
    }
}
