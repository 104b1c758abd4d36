/*
 * Location callback that turns each fix into a request for page one, with the keyword only in
 * search mode.
 */
package cn.ixbetec.activities;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class CircleLocationActivity$3 implements BDLocationListener {

	CircleLocationActivity$3(final CircleLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(BDLocation bdLocation) {
		// Stopping first means each requestLocation call leads to a single page-one load, however
		// many fixes the helper reports.
		activity.locationHelper.stop();
		activity.location = bdLocation;
		if (activity.searching) {
			activity.loadPage(1, activity.keyword, "" + activity.location.b(), "" + activity.location.c());
		} else {
			activity.loadPage(1,null,""+activity.location.b(),""+activity.location.c());
		}
	}

	final CircleLocationActivity activity;

}
