/*
 * Lists circles from searchTimeCircleUrl in one of three modes picked by type: 0 sends the device
 * location, 1 sends only a type flag, and 2 pages through results for a keyword. getInstance hands
 * out cached instances for modes 0 and 1 and a fresh one for mode 2, and it stores the container
 * that the scroll animations move. onCreateView starts location updates, sets up pull-to-refresh
 * and issues the first loadData. Each response refills or extends the adapter and decides whether
 * pulling from the end may load more. Scrolling down hides the action bar and slides the container
 * away; scrolling up brings both back.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.ixbetec.R;
import cn.ixbetec.adapters.SearchCircleResultAdapter;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.SearchCircleResultResponse;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.LocationHelper;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.android.volley.VolleyError;
import com.github.lorrovia.svr.INetWork;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class SearchCircleFragment extends BaseFragment {
    private static SearchCircleFragment nearbyFragment;
    private static SearchCircleFragment followFragment;
    private static SearchCircleFragment searchResultFragment;
    /**
     * Page counter for mode 2. It is static, so every instance shares it; getInstance resets it
     * and loadData raises it before each request.
     */
    static int currentPage = 0;
    @InjectView(R.id.mPullRefreshList)
    ListView mPullRefreshList;
    @InjectView(R.id.mStateView)
    StateView mStateView;
    @InjectView(R.id.mPtrLayout)
    PullToRefreshLayout mPtrLayout;
    int type;
    /**
     * Tracks whether the header is shown, so each scroll direction starts its animation once per
     * change rather than on every scroll callback.
     */
    boolean headerVisible = true;
    /**
     * Copied from type in getInstance; initPullToRefresh reads it to choose the starting pull
     * mode.
     */
    private int loadType; //加载类别


    TFPTRListViewHelperV2 ptrHelper;
    IPTRListener ptrListener;
    ActionBar actionBar;
    /**
     * Static, so it holds the container from the latest getInstance call, and every instance
     * animates that one container.
     */
    static FrameLayout containerLayout;
    SearchCircleResultAdapter resultAdapter;
    LocationHelper locationHelper;
    BDLocation location;
    String keyword = "";


    /**
     * 获得Instance
     */
    public static SearchCircleFragment getInstance(int type, FrameLayout container, String keyword) {
        containerLayout = container;
        SearchCircleFragment fragment = null;
        switch (type) {
            //附近
            case 0:
                // A cached instance keeps the keyword from its first creation; later keywords
                // passed for modes 0 and 1 are ignored.
                if (nearbyFragment == null) {
                    nearbyFragment = new SearchCircleFragment();
                    nearbyFragment.type = type;
                    nearbyFragment.keyword = keyword;
                }
                fragment = nearbyFragment;
                break;
            //关注
            case 1:
                if (followFragment == null) {
                    followFragment = new SearchCircleFragment();
                    followFragment.type = type;
                    followFragment.keyword = keyword;
                }
                fragment = followFragment;
                break;
            case 2:
                // Mode 2 always gets a new instance and resets currentPage to 0, so its first
                // loadData asks for page 1.
                searchResultFragment = new SearchCircleFragment();
                searchResultFragment.type = type;
                searchResultFragment.keyword = keyword;
                currentPage=0;
                searchResultFragment.keyword = keyword;
                //搜索
                fragment = searchResultFragment;
                break;
        }
        // Any type other than 0, 1 or 2 leaves fragment null, and this line then throws a
        // NullPointerException.
        fragment.loadType = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.layout_ptr_list, container, false);
        ButterKnife.inject(this, containerView);


        locationHelper = new LocationHelper(getActivity(), new BDLocationListener() {
            @Override
            public void a(BDLocation bdLocation) {
                // The loadData in onCreateView may run before any fix and send 0 for both
                // coordinates. For mode 0, the first fix therefore triggers one reload with real
                // values, while later fixes only replace location.
                boolean firstFix = location == null;
                location = bdLocation;
                locationHelper.stop();
                if (firstFix && type == 0) {
                    loadData();
                }
            }
        });
        locationHelper.start();

        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        initPullToRefresh();
        loadData();
        // Retrying calls loadData again. In mode 2 a failed request has already lowered
        // currentPage, so the retry asks for the same page.
        mStateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                loadData();
            }
        });
        return containerView;
    }

    private void initPullToRefresh() {

        // Pulling from the start does nothing. Pulling from the end calls loadData, which in mode
        // 2 requests the next page.
        ptrListener = new IPTRListener() {

            @Override
            public void onPullFromStart(View view) {

            }

            @Override
            public void onPullFromEnd(View view) {
                //刷新列表
                loadData();
            }

            @Override
            public void onScrollDown(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (headerVisible) {
                    headerVisible = false;

                    actionBar.hide();
                    // The container moves up by its own height plus the action bar's height; for
                    // example, a 120 px container with a 56 px bar ends at -176. onScrollUp
                    // animates from that same offset back to 0.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(containerLayout, "translationY", 0, -containerLayout.getHeight() - Utils.getActionBarHeight(getActivity()));
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.b(500);
                    anim.a();
                }
            }

            @Override
            public void onScrollUp(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!headerVisible) {
                    headerVisible = true;

                    actionBar.show();
                    ObjectAnimator anim = ObjectAnimator.ofFloat(containerLayout, "translationY", -containerLayout.getHeight() - Utils.getActionBarHeight(getActivity()), 0);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.b(500);
                    anim.a();

                }
            }
        };
        // Mode 2 starts with pulling from the end enabled and an offset of the action bar height.
        // The other modes start disabled and add the tip_layout dimension to that offset.
        if (loadType == 2) {
            ptrHelper = new TFPTRListViewHelperV2(getActivity(), mPullRefreshList, mPtrLayout, Utils.getActionBarHeight(getActivity())).setMode(true, TFPTRListViewHelperV2.Mode.PULL_FROM_END)
                    .setPtrListener(ptrListener);
        } else {
            ptrHelper = new TFPTRListViewHelperV2(getActivity(), mPullRefreshList, mPtrLayout, Utils.getActionBarHeight(getActivity()) + (int) getResources().getDimension(R.dimen.tip_layout)).setMode(true, TFPTRListViewHelperV2.Mode.DISABLED)
                    .setPtrListener(ptrListener);
        }


    }

    /**
     * 加载数据
     */
    public void loadData() {
        double lat = 0;
        double lng = 0;
        HashMap<String, String> params = new HashMap<String, String>();
        if (type == 0) {
            mStateView.setState(ErrorViewContent.a(-2));
            lat = location == null ? 0 : location.b();
            lng = location == null ? 0 : location.c();
            params.put("type", "1");
            params.put("lat", "" + lat);
            params.put("lng", "" + lng);

        } else if (type == 1) {
            mStateView.setState(ErrorViewContent.a(-2));
            params.put("type", "2");
        } else if (type == 2) {
            // currentPage is raised before the request so the page sent matches what the response
            // handler checks later. For example, the first call after getInstance sends
            // currentPage 1 with pageSize 20.
            currentPage++;
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "20");
            params.put("type", "0");
            params.put("key", keyword);
        }
        // The host activity must implement INetWork, since its volley tag is read through a cast.
        // The request carries the URL, params and mStateView before the finish listener is
        // attached.
        Svr.a(getActivity(), SearchCircleResultResponse.class)
                .b(((INetWork) getActivity()).getVolleyTag())
                .a(Constant.searchTimeCircleUrl)
                .a(params).a(mStateView).a(new VolleyRequest.FinishListener() {
                    @Override
                    public void onFinishResponse(boolean success, Object response, VolleyError volleyError) {
                        handleResponse(success, (SearchCircleResultResponse) response, volleyError);
                    }

                    public void handleResponse(boolean success, SearchCircleResultResponse response, VolleyError volleyError) {
                        // refreshComplete runs on both success and failure, so the pull indicator
                        // stops either way.
                        ptrHelper.refreshComplete();
                        if (success) {

                            // The adapter is created once, from the first response's list. The
                            // branch below then sets or extends its data for this response.
                            if (resultAdapter == null)
                                resultAdapter = new SearchCircleResultAdapter(getActivity(), response.getDataList());
                            // In mode 2, pages after the first are appended to the existing list,
                            // while page 1 and modes 0 and 1 replace it. For example, pages 1, 2
                            // and 3 of 20 rows each give 60 rows.
                            if (type == 2 && currentPage != 1) {
                                resultAdapter.getDataList().addAll(response.getDataList());

                            } else {
                                resultAdapter.setDataList(response.getDataList());

                            }
                            resultAdapter.notifyDataSetChanged();
                            if (resultAdapter != null) {
                                mPullRefreshList.setAdapter(resultAdapter);
                            }

                            // Pulling from the end stays enabled only while the response reports
                            // more data, and this holds for modes 0 and 1 as well.
                            ptrHelper.setMode(false, response.haveMore() ? TFPTRListViewHelperV2.Mode.PULL_FROM_END : TFPTRListViewHelperV2.Mode.DISABLED);



                            if (resultAdapter.getCount() == 0) {

                                Toast.makeText(getActivity(), "暂无内容", Toast.LENGTH_SHORT).show();
                            }
                          }else {
                            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                            // Undoing the increment makes the next loadData request the page that
                            // just failed.
                            if(type == 2){
                                currentPage -=1;
                            }
                        }
                    }
                }).a();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates are started only in onCreateView, so after a pause they stay off until
        // the view is created again.
        locationHelper.stop();
    }
}
