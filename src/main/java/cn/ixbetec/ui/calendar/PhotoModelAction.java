/*
 * Rx map function that hands each PhotoModel to ChangeCalendarImageActivity.uploadPhoto with the
 * stored uploader, then passes the same model on to the next step.
 */
package cn.ixbetec.ui.calendar;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.OssUploader;

import rx.functions.Func1;

public final class PhotoModelAction implements Func1<PhotoModel, PhotoModel> {
	private final OssUploader uploader;

	public PhotoModelAction(OssUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public final PhotoModel call(PhotoModel model) {
		OssUploader uploader = this.uploader;
		ChangeCalendarImageActivity.uploadPhoto(uploader, model);
		return model;
	}
}
