/*
 * Handles each page response for both the nearby list and the search list. It first shows the list
 * again and ends the refresh. On success it stores the response in the slot for the current mode.
 * It then builds, replaces or extends that mode's adapter, and narrows the pull mode according to
 * whether this was the last page. The searching flag is read at response time, so a response that
 * arrives after the mode changed is filed under the new mode.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleLocationAdapter;
import cn.ixbetec.models.CircleLocationListResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;

class CircleLocationActivity$6 implements VolleyRequest.FinishListener<CircleLocationListResponse> {

	CircleLocationActivity$6(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinishResponse(boolean success, CircleLocationListResponse object, VolleyError ve) {
		handleResponse(success, object, ve);
	}

	public void handleResponse(boolean success, CircleLocationListResponse object, VolleyError ve) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.ptrHelper.finishRefresh();
		if (activity.searching) {
			// When showingEmptyState is set, loadPage passed mStateView to the request, so this
			// listener does not set state 0 over it.
			if (!activity.showingEmptyState) {
				activity.mStateView.setState(ErrorViewContent.a(0));
			}
		}
		// Failures stop here, after the list was made visible and the refresh ended, so a failed
		// page still ends the refresh.
		if (!success || !object.isSuccess() || (activity.listView == null)) {
			return;
		}
		if (activity.searching) {
			activity.searchResponse = object;
			if (activity.searchAdapter == null) {
				activity.searchAdapter = new CircleLocationAdapter(activity, activity.searchResponse.getDataList(), activity.selectedItem);
				activity.listView.setAdapter(activity.searchAdapter);
			} else {
				// Page one replaces the rows, so a new keyword or fix starts a fresh list. Later
				// pages append: a full page one of 20 rows followed by page two gives 40.
				if (activity.searchResponse.getCurrentPage() == 1) {
					activity.searchAdapter.setItems(activity.searchResponse.getDataList());
				} else {
					activity.searchAdapter.getItems().addAll(activity.searchResponse.getDataList());
				}
				activity.searchAdapter.notifyDataSetChanged();
			}
			// After the first response, pull-down refresh is dropped. Only pulling from the end
			// stays, and only while more pages exist.
			activity.ptrHelper.setMode(true, activity.searchResponse.isLastPage() ? TFPTRListViewHelperV2.Mode.DISABLED : TFPTRListViewHelperV2.Mode.PULL_FROM_END);
			if (activity.searchResponse.getDataList().size() == 0) {
				activity.mStateView.setState(ErrorViewContent.a(-3));
				activity.mStateView.setTitle(R.string.circle_search_empty_list);
			}
		} else {
			activity.response = object;
			if (activity.adapter == null) {
				activity.adapter = new CircleLocationAdapter(activity, activity.response.getDataList(), activity.selectedItem);
				activity.listView.setAdapter(activity.adapter);
			} else {
				if (activity.response.getCurrentPage() == 1) {
					activity.adapter.setItems(activity.response.getDataList());
				} else {
					activity.adapter.getItems().addAll(activity.response.getDataList());
				}
				activity.adapter.notifyDataSetChanged();
			}
			activity.ptrHelper.setMode(true, activity.response.isLastPage() ? TFPTRListViewHelperV2.Mode.DISABLED : TFPTRListViewHelperV2.Mode.PULL_FROM_END);
			if (activity.response.getDataList().size() == 0) {
				activity.mStateView.setState(ErrorViewContent.a(-3));
				activity.mStateView.setTitle(R.string.circle_search_empty_list);
			}
		}
	}

	final CircleLocationActivity activity;

}
