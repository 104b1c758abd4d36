/*
 * Bottom-sheet dialog that lists book-type tags and opens photo selection for the one tapped.
 * onCreateView binds the views, then setupList builds an EasyAdapter over the shared
 * BookTypeViewHolder, shows a progress dialog and fills the list from bookModel.queryTag(7). A tap
 * inserts a click statistic through DBFlow, starts PhotoingSelectionActivity with the tag and
 * dismisses the sheet. onStart stretches the sheet to the full screen height and stops it from
 * being dragged down or hidden, while onResume and onPause frame a stay-time record.
 */
package cn.ixbetec.ui.albumbook;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.open.api.bean.response.Tag;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.support.components.EasyAdapter;
import cn.ixbetec.support.mvp.model.BookModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.support.views.IconText;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.ItemSpaceDecoration;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;

public class SelectBookTypeSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String TAG = "SelectBookTypeSheetFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_close)
    IconText tvClose;

    private BookModel bookModel = new BookModel();

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    private Unbinder unbinder;

    private TFProgressDialog progressDialog;// 进度条

    public static SelectBookTypeSheetFragment newInstance() {
        return new SelectBookTypeSheetFragment();
    }


    private void setupList(LayoutInflater inflater) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int space = getResources().getDimensionPixelSize(R.dimen.size_12);
        ItemSpaceDecoration decoration = new ItemSpaceDecoration(new Rect(space, space, space, 0));
        recyclerView.addItemDecoration(decoration);

        EasyAdapter.Builder builder = new EasyAdapter.Builder();
        builder.viewHolderCreator(parent -> {
            // Uses the inflater passed from onCreateView; recyclerView supplies layout params, but
            // the row is not attached here.
            View view = inflater.inflate(R.layout.item_select_book_type, recyclerView, false);
            return new SelectBookTypeActivity.BookTypeViewHolder(view);
        });
        builder.viewHolderBinder((data, holder, position) -> {
            SelectBookTypeActivity.BookTypeViewHolder h = (SelectBookTypeActivity.BookTypeViewHolder) holder;
            Tag item = (Tag) data;
            h.tvTitle.setText(item.getShowName());
            h.tvSubTitle.setText(item.getShowRemark());
            ImageLoader.load(item.getImgUrl(), h.ivCover, R.color.bg_trans_30_black);
        });
        builder.onItemClick((data, realPosition) -> {
            Tag item = (Tag) data;
            LogUtils2.logDebug(TAG, "name : " + item.getShowName());
            // A click record carrying the tapped tag's type as a string is inserted before moving
            // on.
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_031", 5, "3", String.valueOf
                    (item.getType())));
            // Starts photo selection with an empty title, an empty photo list and the tag wrapped
            // in a SerializeTagWrapper; the other arguments are fixed values.
            PhotoingSelectionActivity.startWithTitle(getContext(), "", new ArrayList<PhotoModel>(), true, 0, false, false, new SerializeTagWrapper(item));
            dismiss();
        });
        EasyAdapter adapter = builder.into(recyclerView);
        // The progress dialog stays up until the query completes, where doOnCompleted dismisses
        // it, or fails, where the error handler dismisses it.
        showProgress("请稍等");
        bookModel.queryTag(7).doOnCompleted(this::dismissProgress).subscribe(
                response -> {
                    if (response.success()) {
                        adapter.getItems().addAll(((Tags) response.getData()).getTagList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Throwing sends a failed response to the error handler below, which hides
                        // the progress dialog and shows the toast; doOnCompleted does not run in
                        // that case.
                        throw new RuntimeException("Request data error.");
                    }
                },
                e -> {
                    dismissProgress();
                    ToastUtil.showToast("排版服务出错，请联系客服");
                    LogUtils2.logErrorWithTrace(TAG, "error", e);
                }

        );
    }

    public void showProgress(String string) {
        // The first call creates the dialog with the message, and later calls only replace its
        // text before showing it again.
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(string);
        } else {
            progressDialog.updateMessage(string);
        }
        // Uses the host activity's fragment manager, so getActivity must be non-null whenever this
        // runs.
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_select_book_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvClose.setOnClickListener(this);

        // Views are bound first because setupList reads recyclerView.
        setupList(inflater);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView and tvClose once the view hierarchy is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the time from StatisticsTimeUtils, whose start time onResume resets on each
        // resume.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_017", 5, StatisticsTimeUtils.getStayTime
                ()));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog's sheet container gets MATCH_PARENT height so it can fill the screen.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View rootView = getView();
        // Posting delays the lookup until rootView has a parent, whose CoordinatorLayout params
        // hold the BottomSheetBehavior.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) rootView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        (parent).getLayoutParams();
                final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                // With hiding turned off, the sheet cannot be swiped away.
                behavior.setHideable(false);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Any drag snaps the sheet back to collapsed, which with the peek
                            // height below is its full-screen position.
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
                // A peek height equal to the screen height makes the collapsed state cover the
                // whole screen.
                behavior.setPeekHeight(DisplayUtils.getScreenHeight(getActivity()));
            }
        });
    }

    public void dismissProgress() {
        // Does nothing when no dialog has been created yet or it is already hidden, so calling it
        // before showProgress is a no-op.
        if (progressDialog != null && !progressDialog.isHidden()) {
            progressDialog.dismiss();
        }
    }
}
