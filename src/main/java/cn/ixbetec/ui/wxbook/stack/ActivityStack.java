/*
 * Keeps one shared list of activities so they can be finished together or one at a time.
 * addActivity registers each activity once, removeActivity drops one and finishes it, and
 * finishAll finishes every listed activity and then empties the list.
 */
package cn.ixbetec.ui.wxbook.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类主要是对ACTIVITY 进行管理的一个工具类
 * 
 * 功能说明:添加activity<br>
 *       finish所有的activity<br>
 *       finish并对其进行移除。
 * 
 */
public class ActivityStack {

	private static ActivityStack instance;
	private List<Activity> activities = new ArrayList<>();

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * @功能说明 : <br>
	 *         将当前activity对象添加到列表中去。
	 */
	public void addActivity(Activity activity) {
		// Duplicates are ignored, so an activity appears in the list at most once.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * @功能说明 : <br>
	 *         结束掉当前所有的activity ，并将其从列表中进行清除。
	 */
	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * @功能说明 : <br>
	 *         移除当前指定的activity，并将其结束。
	 */
	public void removeActivity(Activity activity) {
		if (activities.contains(activity)) {
			activities.remove(activity);
			activity.finish();
		}
	}
}
