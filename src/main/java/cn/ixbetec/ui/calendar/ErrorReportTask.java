package cn.ixbetec.ui.calendar;

import java.util.TimerTask;

/**
 * Timer task that, when it fires, shows the stored error's localized message through the activity
 * and then finishes that activity.
 */
class ErrorReportTask extends TimerTask {
	final CalendarPreviewActivity activity;
	final Throwable error;

	ErrorReportTask(CalendarPreviewActivity activity, Throwable e) {
		this.activity = activity;
		this.error = e;
	}

	@Override
	public void run() {
		activity.showMessage2(this.error.getLocalizedMessage());
		activity.finish();
	}
}
