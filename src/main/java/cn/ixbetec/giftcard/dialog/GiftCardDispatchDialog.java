/*
 * Bottom-anchored, full-width dialog that lists the dispatch details of one gift card order. The
 * constructor binds the views and builds the adapter over dispatchList. It then sizes and
 * positions the window, and starts the network request last, so views and adapter already exist
 * when a response arrives. A non-empty response refills the shared dispatchList in place,
 * refreshes the adapter and sets the title. An empty one reveals emptyView instead.
 */
package cn.ixbetec.giftcard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.giftcard.adapters.GiftCardDispatchDetailAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardDispatchDetailObj;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import java.util.ArrayList;
import java.util.List;

public class GiftCardDispatchDialog extends Dialog {
    TextView titleView;

    TextView closeView;

    RecyclerView recyclerView;

    private GiftCardDispatchDetailAdapter adapter;

    /**
     * The adapter holds this same list object. It is cleared and refilled, never reassigned, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<GiftCardDispatchDetailObj> dispatchList = new ArrayList<>();

    private GiftCardObj giftCard;
    private Context context;
    private TextView emptyView;

    public GiftCardDispatchDialog(Context context, GiftCardObj giftCardObj) {
        super(context, R.style.TFDialogStyle);

        this.context = context;
        this.giftCard = giftCardObj;

        initViews();
    }

    private void initViews() {

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_dialog_see_diapatch, null);
        setContentView(contentView);

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        closeView = (TextView) contentView.findViewById(R.id.tv_close);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.content_recycler_view);
        emptyView = (TextView) contentView.findViewById(R.id.tv_empty);

        bindCloseListener();

        initRecyclerView();

        // Stretches the dialog to the full width of the default display, pins it to the bottom and
        // applies the bottom animation style.
        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);

        // Called last so that titleView, emptyView and the adapter are all assigned before the
        // result handler can touch them.
        loadDispatchDetail();
    }

    private void initRecyclerView() {
        adapter = new GiftCardDispatchDetailAdapter(getContext(), dispatchList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void bindCloseListener() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void loadDispatchDetail() {
        NetworkManager.getInstance().getService().getCardDispatchDetail(giftCard.getOrderId())
                .compose(SchedulerTransformers.io())
                .subscribe(giftCardDispatchDetailResponse -> {
                    List<GiftCardDispatchDetailObj> detailObjList = giftCardDispatchDetailResponse.getDataList();
                    // An empty list leaves the title as inflated and shows emptyView. A non-empty
                    // list replaces the rows and fills the title from the response's dispatch and
                    // dispatchId values.
                    if (detailObjList.size() > 0) {
                        dispatchList.clear();
                        dispatchList.addAll(detailObjList);
                        adapter.notifyDataSetChanged();
                        titleView.setText(context.getString(R.string.dispatch_id, giftCardDispatchDetailResponse.getDispatch(), giftCardDispatchDetailResponse.getDispatchId()));
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }


                }, throwable -> {
                    // Failures are only logged, so the dialog keeps its initial title, shows no
                    // rows and leaves emptyView in its inflated state.
                    Log.e("DispatchInfoDialog", "getCardDispatchDetail:", throwable);
                });
    }
}
