/*
 * Shows the current user's timeline entries in a list. onCreateView binds the ListView and starts
 * loadTimeline. That builds a parameter map and issues a request through Svr whose listener
 * receives a MyTimeResponse. Only a successful response sets a PicFromTimeAdapter over the
 * returned list, so the list stays empty until then. onResume and onPause hand a page label to
 * UmsAgent.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PicFromTimeAdapter;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.models.MyTimeItem;
import cn.ixbetec.models.MyTimeResponse;

import com.android.volley.Response;
import com.github.lorrovia.svr.Svr;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSelectTimeImage extends BaseFragment {

    ListView listView;
    private List<MyTimeItem> items = new ArrayList<>();

    PicFromTimeAdapter adapter;


    public static FragmentSelectTimeImage newInstance() {
        return new FragmentSelectTimeImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_time_image, container, false);
        ButterKnife.inject(this, rootView);

        loadTimeline();

        return rootView;
    }

    private void loadTimeline() {

        Map<String, String> paramsMap = new HashMap<>();
        // Page 1 with page size Integer.MAX_VALUE asks for the whole timeline in one response.
        // memberId is the stored user id; the remaining values are fixed strings.
        paramsMap.put("currentPage", "1");
        paramsMap.put("pageSize", "2147483647");
        paramsMap.put("memberId", SharedUtil.getInstance().getUserUid());
        paramsMap.put("year", "0");
        paramsMap.put("month", "00");
        paramsMap.put("lastedId", "");
        paramsMap.put("imgType", "2");

        // The Svr chain receives the response class, the endpoint, the parameter map and the
        // listener, in that order.
        Svr.a(getActivity(), MyTimeResponse.class).a("http://api.example/api/v2/mine/timeLine").a

                (paramsMap).a(new Response.Listener<MyTimeResponse>() {
            @Override
            public void onResponse(MyTimeResponse myTimeResponse) {
                updateAdapter(myTimeResponse);
            }

            private void updateAdapter(MyTimeResponse timeResponse) {

                // A failed response changes nothing, so the list keeps whatever adapter it had, or
                // none. Each success builds a new adapter from getDataList.
                if (timeResponse.isSuccess()) {
                    adapter = new PicFromTimeAdapter(getActivity(),
                            timeResponse.getDataList());
                    listView.setAdapter(adapter);
                }
            }
        }).a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same label format as the photo grid fragment: fixed prefix, host activity name and this
        // class's name.
        UmsAgent.d(getActivity(), "PersonalCenter| |"+getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "PersonalCenter| |"+getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());
    }
}
