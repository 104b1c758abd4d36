package cn.ixbetec.open.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.event.ClickPageEvent;
import cn.ixbetec.open.event.ContentChangeTempEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.view.PageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * One page of the book pager: a page (left content null) or a spread, drawn at the book scale and
 * centred, or kept to the bottom when the cover has a top above it. A tap posts ClickPageEvent; a
 * ContentChangeTempEvent for one of its pages draws it again.
 */
public class PageFragment extends Fragment {

    private static final String ARG_BOOK_ID = "book_id";
    private static final String ARG_BOOK_TYPE = "book_type";
    private static final String ARG_LEFT = "left_content";
    private static final String ARG_RIGHT = "right_content";
    private static final String ARG_EDIT_MODE = "edit_mode";
    private static final String ARG_COVER_TOP = "has_cover_top";

    private PageView pageView;

    public static PageFragment newInstance(String bookId, long bookType, TFOBookContentModel leftContent,
                                           TFOBookContentModel rightContent, boolean editMode, boolean hasCoverTop) {
        Bundle args = new Bundle();
        args.putString(ARG_BOOK_ID, bookId);
        args.putLong(ARG_BOOK_TYPE, bookType);
        args.putParcelable(ARG_LEFT, leftContent);
        args.putParcelable(ARG_RIGHT, rightContent);
        args.putBoolean(ARG_EDIT_MODE, editMode);
        args.putBoolean(ARG_COVER_TOP, hasCoverTop);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the picture in file as the page's background.
     */
    static void bindPageFile(TFOBookContentModel page, File file) {
        page.setPageImage(Uri.fromFile(file).toString());
    }

    public PageView getPageView() {
        return pageView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setClipChildren(false);
        pageView = new PageView(inflater.getContext());
        boolean coverTop = getArguments() != null && getArguments().getBoolean(ARG_COVER_TOP);
        root.addView(pageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                coverTop ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPage();
        pageView.setOnClickListener(v -> EventBus.getDefault().post(new ClickPageEvent(pageView.getRightContent())));
        EventBus.getDefault().register(this);
    }

    private void setupPage() {
        Bundle args = getArguments();
        if (args == null || args.getParcelable(ARG_RIGHT) == null) {
            return;
        }
        TFOBookContentModel rightContent = args.getParcelable(ARG_RIGHT);
        int contentType = rightContent.getContentType();
        boolean cover = contentType == TFOBookContentModel.CONTENT_TYPE_COVER_1 || contentType == TFOBookContentModel.CONTENT_TYPE_COVER_2
                || contentType == TFOBookContentModel.CONTENT_TYPE_COVER_3 || contentType == TFOBookContentModel.CONTENT_TYPE_COVER_4;
        pageView.setBookModel(args.getParcelable(ARG_LEFT), rightContent, args.getLong(ARG_BOOK_TYPE),
                args.getBoolean(ARG_EDIT_MODE), cover, BookModelCache.getInstance().getBookScale());
        pageView.setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentChange(ContentChangeTempEvent event) {
        if (pageView == null || event.getContentId() == null) {
            return;
        }
        TFOBookContentModel left = pageView.getLeftContent();
        TFOBookContentModel right = pageView.getRightContent();
        if ((left != null && event.getContentId().equals(left.getContentId()))
                || (right != null && event.getContentId().equals(right.getContentId()))) {
            setupPage();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
