/*
 * Retry handler for the state view: it shows the locating title again and restarts location, whose
 * callback then reloads page one.
 */
package cn.ixbetec.activities;

import cn.ixbetec.R;

import com.github.lorrovia.svr.stateview.StateView;

class CircleLocationActivity$1 implements StateView.RetryListener {

	CircleLocationActivity$1(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
    public void a() {
		activity.showErrorTitle(R.string.state_locating);
        activity.requestLocation();
    }

	final CircleLocationActivity activity;

}
