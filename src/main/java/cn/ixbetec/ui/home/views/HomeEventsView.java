/*
 * Builds the homepage events list view: getView inflates and binds the layout once, and
 * setRecommendUsers fetches events in the background and then installs an adapter. The activity
 * must be set first, because inflating, subscribing and the adapter all use it. The adapter gets
 * the event rows plus the given users, with index 0 kept for the users.
 */
package cn.ixbetec.ui.home.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.mvp.model.HomeModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.home.adapters.HomeEventAdapter;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

import java.util.ArrayList;
import java.util.List;

public class HomeEventsView {

    /**
     * Its subscription list holds the request, and it also supplies the inflater and the adapter
     * context.
     */
    private BasePresenterAppCompatActivity activity;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private HomeEventAdapter adapter;

    private View view;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * adapter is assigned only when the events response arrives, so this works only after
     * setRecommendUsers has delivered.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** Lists the recommended events (index/homeRecommendEvents), the recommended users' strip first. */
    public void setRecommendUsers(List<HomeRecommendUserObj> users) {
        // Expects getView to have run already, since the callback sets the layout manager and
        // adapter on rvList.
        activity.addSubscription(new HomeModel().getEvents().compose(RxUtils.io()).subscribe(response -> {
            // The response list is copied, so the placeholder inserted next leaves the response
            // itself unchanged; three events become four rows.
            List<EventItem> rows = new ArrayList<>(response.getDataList());
            rows.add(0, null); // the row the strip takes
            adapter = new HomeEventAdapter(activity, rows, users, 0);
            rvList.setLayoutManager(new LinearLayoutManager(activity));
            rvList.setAdapter(adapter);
        }, e -> LogUtils2.logErrorWithTrace("HomeEventsView", "error", e)));
    }

    public View getView() {
        if (view == null) {
            // Inflated without a parent on the first call and reused after that, so views are
            // bound only once.
            view = activity.getLayoutInflater().inflate(R.layout.view_home_events, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }
}
