/*
 * Shows a circle's time books as a list of rows of up to three, with pull-to-refresh paging.
 * onCreate reads the circle id from the intent, builds the row list and the adapter on it, wires
 * the pull helper to the listener and loads the first page. loadTimeBooks sends page, pageSize and
 * circleId to the server. The response handler then resets or appends rows through appendBooks,
 * while the listener adjusts page and refreshing before each reload.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.adapters.TimeBookAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.TimeBookItem;
import cn.ixbetec.models.TimeBookResponse;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2$Mode;

import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleTimeBookListActivity extends BaseActionBarActivity {
    /**
     * Next page to request, starting at 1. The listener sets it, and the response handler steps it
     * back after a failed load.
     */
    int page = 1;
    private int pageSize = 12;
    TFProgressDialog progressDialog;
    String circleId;
    List<TimeBookItem> items;
    ListView listView;
    PullToRefreshLayout ptrLayout;
    StateView stateView;
    IPTRListener ptrListener;
    TFPTRListViewHelperV2 ptrHelper;
    /**
     * Set to true by both pull gestures. loadTimeBooks reads it to decide whether to show the
     * state view in its loading state or hide it.
     */
    boolean refreshing = false;
    /**
     * Adapter data: each entry is one row of up to three books, cut from a server page.
     */
    List<List<TimeBookItem>> itemRows;
    private TimeBookAdapter adapter;

    boolean pullEnabled = true;

    // Lets the listener classes reach the private loading methods
    static void callLoadTimeBooks(CircleTimeBookListActivity activity, String circleId) {
        activity.loadTimeBooks(circleId);
    }

    static void callAppendBooks(CircleTimeBookListActivity activity, List<TimeBookItem> dataList) {
        activity.appendBooks(dataList);
    }

    /**
     * Callers must pass the circle id, which onCreate reads back under the same circle_id key.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleTimeBookListActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903101);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getStringExtra("circle_id");
        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessage(2131230844);
        items = new ArrayList<TimeBookItem>();
        itemRows = new ArrayList<List<TimeBookItem>>();
        adapter = new TimeBookAdapter(this, itemRows);
        // This must run after ButterKnife.inject, because it uses listView and ptrLayout. It must
        // also come before the first load, so that ptrHelper exists when the response handler
        // calls it.
        setupPullToRefresh();
        loadTimeBooks(circleId);
    }

    private void setupPullToRefresh() {
        ptrListener = new CircleTimeBookListActivity$1(this);
        ptrHelper = new TFPTRListViewHelperV2(this, listView, ptrLayout, 0)
                .setRefreshMode(true, TFPTRListViewHelperV2$Mode.BOTH)
                .setListener(ptrListener);
        listView.setAdapter(adapter);
    }

    private void loadTimeBooks(String circleId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", pageSize + "");
        params.put("currentPage", page + "");
        params.put("circleId", circleId);
        // The first load shows the state view and passes it to the request builder. Pull loads
        // hide it and pass null, leaving the pull animation as the only progress sign.
        if (!refreshing) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setState(ErrorViewContent.a(-2));
        } else {
            stateView.setVisibility(View.GONE);
        }
        Svr.a(this, TimeBookResponse.class)
                .a(Constant.circleBooksUrl)
                .a(params)
                .a(refreshing ? null : stateView)
                .a(new CircleTimeBookListActivity$2(this)).a();
    }

    private void appendBooks(List<TimeBookItem> dataList) {
        // The division is on ints, so for 7 books rows is 2 and remain is 1. That gives the rows
        // [0,3) and [3,6), plus a last row [6,7).
        int rows = (int) Math.floor(dataList.size() / 3);
        int remain = dataList.size() % 3;
        for (int i = 0; i < rows; i++) {
            List<TimeBookItem> subList = dataList.subList(i * 3, (i + 1) * 3);
            itemRows.add(subList);
        }
        if (remain != 0) {
            itemRows.add(dataList.subList(rows * 3, rows * 3 + remain));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The tapped view must carry its TimeBookItem as a tag under this key. Without one, timeBook
     * is null and the getAuthor call throws.
     */
    public void goTbDetail(View v) {
        UmsAgent.b(this, "find_book_title");
        TimeBookItem timeBook = (TimeBookItem) v.getTag(2131231523);
        PodActivity.start(this, timeBook.getAuthor().getUserId(), timeBook.getBookId(), 4, 0);
    }
}
