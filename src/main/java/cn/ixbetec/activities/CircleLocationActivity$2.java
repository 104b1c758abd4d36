/*
 * Pull-up listener for the location list. Pulling up requests the next page of whichever list is
 * active, unless that list's last response was its final page. Pull-down and scroll callbacks do
 * nothing.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;

class CircleLocationActivity$2 implements IPTRListener {

	CircleLocationActivity$2(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onPullDownToRefresh(View view) {

    }

	@Override
	public void onPullUpToRefresh(View view) {
		// The searching flag picks both the response that holds the paging state and whether the
		// keyword is sent. The last fix's b() and c() go to loadPage as lat and lng.
		if (activity.searching) {
			if (!activity.searchResponse.isLastPage()) {
				activity.loadPage(activity.searchResponse.getCurrentPage()+1, activity.keyword, "" + activity.location.b(), "" + activity.location.c());
			}
		} else {
			if (!activity.response.isLastPage()) {
				activity.loadPage(activity.response.getCurrentPage()+1,null,""+activity.location.b(),""+activity.location.c());
			}
		}

	}

	@Override
	public void onScrollUp(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollDown(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	final CircleLocationActivity activity;

}
