package cn.ixbetec.ui.home.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.home.adapters.HomeRecommendUserAdapter;
import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

import java.util.List;

public class HomeEventsView {

    private BasePresenterAppCompatActivity activity;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private HomeRecommendUserAdapter adapter;

    private View view;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** Shows the recommended users in a horizontal strip. */
    public void setRecommendUsers(List<HomeRecommendUserObj> users) {
        adapter = new HomeRecommendUserAdapter(activity, users);
        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
    }

    /**
     * Inflates and binds only on the first call, so rvList is null until then; setActivity must
     * come first.
     */
    public View getView() {
        if (view == null) {
            // With no parent, root layout attributes are not turned into layout params.
            view = activity.getLayoutInflater().inflate(R.layout.view_home_events, null, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }
}
