/*
 * Handles search submission by storing the keyword, switching to search mode and requesting a new
 * fix. The location callback then loads page one of the search.
 */
package cn.ixbetec.activities;

import android.support.v7.widget.SearchView;

import cn.ixbetec.R;

class CircleLocationActivity$5 implements SearchView.OnQueryTextListener {

	CircleLocationActivity$5(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean onQueryTextSubmit(String query) {
        activity.keyword = query;
		activity.beginSearch();
		activity.showErrorTitle(R.string.state_locating);
        activity.requestLocation();
        // Returning false leaves SearchView free to also run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

	final CircleLocationActivity activity;

}
