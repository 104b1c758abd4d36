/*
 * Close button on the search field: it leaves search mode, which restores the nearby list, then
 * collapses the search view.
 */
package cn.ixbetec.activities;

import android.view.View;

class CircleLocationActivity$4 implements View.OnClickListener {

	CircleLocationActivity$4(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.endSearch();
		activity.searchView.onActionViewCollapsed();
	}

	final CircleLocationActivity activity;

}
