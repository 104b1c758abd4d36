package cn.ixbetec.views.photoedit;

import android.os.Process;

/**
 * Final so every subclass task first lowers the current thread to background priority.
 */
public abstract class PhotupThreadRunnable implements Runnable {

	@Override
	public final void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		runTask();
	}

	/**
	 * 子类实现此方法
	 */
	public abstract void runTask();

	/**
	 * Returns the interruption state without clearing it
	 *
	 * @return true if the thread is interrupted
	 */
	protected boolean isInterrupted2() {
		return Thread.currentThread().isInterrupted();
	}

}
