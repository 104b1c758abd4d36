/*
 * Lists a group's books using the list and adapter of MineBookListFragment. Each book from
 * getBookList becomes a CalendarBookObj in one MineBookObj section named 圈作品, then setupList
 * redraws. onCreateView reads the group from the arguments, sets up pull refresh and loads page 1.
 * When the fragment becomes visible, a gift-info check may show a dialog that leads to choosing a
 * book type and opening a create screen. EventBus events reload books, remove one book or open an
 * order page.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.event2.ChangeRecord;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.support.api.models.group.GroupBookBriefObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.fragments.GroupBookTypeSelectDialogFragment;
import cn.ixbetec.ui.group.activity.GroupPhotoBookCreateActivity;
import cn.ixbetec.ui.group.activity.GroupTimeBookCreateActivity;
import cn.ixbetec.ui.group.views.GroupGiftInfoDialog;
import cn.ixbetec.ui.mine.fragments.MineBookListFragment;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupBookListFragment extends MineBookListFragment implements GroupBookTypeSelectDialogFragment.OnTypeSelectedListener, ScrollListener {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_publish)
    TextView tvPublish;
    GroupBookTypeSelectDialogFragment typeSelectDialog;
    GroupApi api = NetworkManager.getInstance().getRxService();
    /**
     * Page passed to loadBooks; pull-down resets it to 1 and pull-up adds one.
     */
    int page = 1;
    PullRefreshHelper pullRefresh;
    PullToRefreshListener refreshListener;

    private void updateEmptyState() {
        // An empty adapter shows llEmpty and disables pulling; any data hides it and allows
        // pulling from the start.
        llEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        pullRefresh.setPullMode(adapter.getData().isEmpty() ?
                PullRefreshHelper.PullMode.DISABLED : PullRefreshHelper.PullMode.PULL_FORM_START);
    }

    private void checkPublishStatus() {
        // Asks for gift info with 2 as the second argument; only a successful response whose data
        // is 0 shows the publish dialog, and errors are only logged.
        addSubscription(api.getGiftInfo(group.getGroupId(), 2)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        // success
                        if ((Integer) response.getData() == 0) {
                            GroupGiftInfoDialog dailog = GroupGiftInfoDialog.newInstanceWithGroup(R.layout.fragment_group_book_dialog, group);
                            dailog.show(getFragmentManager(), "publishBook");
                            // The dialog's listener runs showBookTypeDialog, so confirming it
                            // continues into the book type choice.
                            dailog.setListener(() -> {
                                showBookTypeDialog();// 弹出发布书籍流程
                            });
                        }
                    }
                }, e -> {
                    Log.e(tag, e.toString());
                }));
    }


    private void setupPullRefresh() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onScrollStateChanged(int newState) {
            }

            @Override
            public void onTFPullDownToRefresh(View root) {
                page = 1;
                loadBooks(page);
            }

            @Override
            public void onTFPullUpToRefresh(View root) {
                // Pull-up moves page forward by one before loading.
                page++;
                loadBooks(page);
            }

            @Override
            public void onPullProgress(int progress) {
            }
        };
        // mPullRefreshList and mPtrLayout belong to the base class; this runs from onCreateView
        // after ButterKnife.bind.
        pullRefresh = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullRefresh.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        pullRefresh.setRefreshListener(refreshListener);
    }

    private void showBookTypeDialog() {// 选择 分组/时间线 书籍类型
        // The type dialog is created once and reused; this fragment is passed as its
        // OnTypeSelectedListener.
        if (typeSelectDialog == null) {
            typeSelectDialog = GroupBookTypeSelectDialogFragment.newInstance(this);
        }
        typeSelectDialog.show(getChildFragmentManager(), "select book type");

    }

    private void loadBooks(int page) {// 加载书列表
        // Calls getBookList with 0, the page and Integer.MAX_VALUE; doAfterTerminate ends the
        // refresh indicator after both success and error.
        addSubscription(api.getBookList(group.getGroupId(), 0, page, Integer.MAX_VALUE)
                .compose(RxUtils.io())
                .doAfterTerminate(() -> pullRefresh.refreshComplete())
                .subscribe(groupBookListResponse -> {
                    if (groupBookListResponse.success()) {
                        // success
                        List<BookObj> dataList = new ArrayList<>();
                        // mineBookObj is reused when present, but each successful load gives it a
                        // new data list, so earlier entries are replaced.
                        if (mineBookObj == null) {
                            mineBookObj = new MineBookObj();
                        }
                        mineBookObj.setName("圈作品");
                        mineBookObj.setDataList(dataList);
                        for (GroupBookBriefObj groupBook : groupBookListResponse.getData()) {
                            CalendarBookObj calendarBook = new CalendarBookObj();
                            calendarBook.setTitle(groupBook.getTitle());
                            calendarBook.setAuthor(groupBook.getAuthor());
                            calendarBook.setBookId(groupBook.getOpenBookId());
                            calendarBook.setBookType(groupBook.getOpenBookType());
                            calendarBook.setIxbetecType(2);
                            calendarBook.setAuthorName(groupBook.getAuthor().getRealName());
                            calendarBook.setDate(groupBook.getCreateTime());
                            calendarBook.setUpdateTime(groupBook.getUpdateTime());
                            // extraId holds the group book id parsed as a long, while bookId holds
                            // the open book id that DELETE matches against.
                            calendarBook.setExtraId(Long.parseLong(groupBook.getBookId()));
                            calendarBook.setCoverImage(groupBook.getCoverImage());
                            // The flags are inverted into 1/0: an unlocked book gets open 1 and a
                            // locked one 0; likewise right() false gives 1.
                            calendarBook.setOpen(!groupBook.lock() ? 1 : 0);

                            calendarBook.setRight(!groupBook.right() ? 1 : 0);
                            // The circle id and name go in as quoted JSON strings; with themeId 3,
                            // type 1 and circleId 42 the text begins {"themeId":3,"type":1,"circleId":"42".
                            calendarBook.setExtra("{\"themeId\":" + groupBook.getOpenBookType() +
                                    ",\"type\":" + groupBook.getCircleBookType() +
                                    ",\"circleId\":" + JSONObject.quote(groupBook.getGroupId()) +
                                    ",\"circleName\":" + JSONObject.quote(groupBook.getGroupName()) +
                                    ",\"right\":" + groupBook.getRight() +
                                    "}");
                            dataList.add(calendarBook);
                        }

                        // The list is redrawn and the empty state rechecked only after a
                        // successful response; otherwise the server's info text is shown as a
                        // toast.
                        setupList();
                        updateEmptyState();
                    } else {
                        ToastUtil.showToast(groupBookListResponse.getInfo());
                    }
                }, e -> {
                    Log.e(tag, "error");
                }));

    }

    @Subscribe
    public void bookOptionEvent(ChangeRecord changeRecord) {// 书籍刷新
        // CREATE and UPDATE reload the current page; DELETE removes the matching entry locally
        // without a request.
        switch (changeRecord.getType()) {
            case CREATE:
            case UPDATE:
                loadBooks(page);
                break;
            case DELETE:
                // index ends at the first book whose id equals the record id, or at the list's
                // size when no book of this list has it; then nothing is removed.
                int index = 0;
                for (BookObj obj : mineBookObj.getDataList()) {
                    if (obj.getBookId().equals(changeRecord.getId())) break;
                    index++;
                }

                if (index < mineBookObj.getDataList().size()) {
                    mineBookObj.getDataList().remove(index);
                    adapter.notifyItemRemoved(index);
                }

                // Runs even when nothing was removed, so the empty layout and pull mode match the
                // current data.
                updateEmptyState();
                break;
        }
    }

    @Override
    public void onTypeSelected(int type) {
        // Type 1 opens the photo book creator and type 0 the time book creator, each with the
        // group and an empty string; any other value is only logged.
        if (type == 1) {
            GroupPhotoBookCreateActivity.start(getActivity(), group, "");
        } else if (type == 0) {
            GroupTimeBookCreateActivity.start(getActivity(), group, "");
        } else {
            Log.e(tag, "无法识别的类型");
        }
        // The dialog is dismissed in all three cases.
        typeSelectDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The publish text skips the gift check and opens the type dialog directly; other clicks
        // go to the base class.
        if (v.getId() == R.id.tv_publish) {
            showBookTypeDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_mine_book, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvPublish.setOnClickListener(this);
        // group is read from the arguments set by newInstance, before setupPullRefresh and
        // loadBooks, which both use it.
        group = getArguments().getParcelable("group_obj");

        // The positive button only closes the dialog.
        tfDialog = TFDialog.newInstance();
        tfDialog.setPositiveButton("确定", v -> {
            tfDialog.dismiss();
        });
        // The base class's emptyView is hidden; updateEmptyState toggles llEmpty instead.
        emptyView.setVisibility(View.GONE);
        // init pull refresh
        setupPullRefresh();
        // init book list view
        loadBooks(page);
        return view;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which starting an activity and showing a toast
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder lessResponseHolder) {
        // A null holder or one without success is ignored.
        if (lessResponseHolder != null && lessResponseHolder.success) {
            if (lessResponseHolder.response.success()) {
                int code = lessResponseHolder.code;
                // A successful response opens the order page unless the code is 3 or 4. Those
                // codes, like an unsuccessful response, fall through to a toast of the response
                // info; a successful response with code 2 opens the order.
                if (code != 3 && code != 4) {
                    WebOrderActivity.openOrderById(getActivity(), lessResponseHolder.response.getOrderId());
                    return;
                }
            }
            ToastUtil.showToast(((BaseResponse) lessResponseHolder.response).info);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The gift check runs again each time the fragment becomes visible, before the base
        // handling.
        if (isVisibleToUser) {
            checkPublishStatus();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the group under "group_obj", the key onCreateView reads back.
     */
    public static GroupBookListFragment newInstance(GroupObj g) {
        GroupBookListFragment groupBookListFragment = new GroupBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("group_obj", g);
        groupBookListFragment.setArguments(bundle);
        return groupBookListFragment;
    }
}
