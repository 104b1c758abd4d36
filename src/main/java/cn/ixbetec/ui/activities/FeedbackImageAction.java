/*
 * One-argument Rx function that passes each ImgObj, with the OssUploader supplied at construction,
 * to FeedbackActivity.uploadImage and then returns the same ImgObj, so the upload happens as a
 * side effect of the step.
 */
package cn.ixbetec.ui.activities;

public final class FeedbackImageAction implements rx.functions.Func1 {
    private final cn.ixbetec.support.oss.OssUploader ossUploader;
    
    public FeedbackImageAction(cn.ixbetec.support.oss.OssUploader ossUploader) {
        this.ossUploader = ossUploader;
    }
    
    @Override
    public final Object call(Object value) {
        cn.ixbetec.support.api.models.ImgObj imgObj = (cn.ixbetec.support.api.models.ImgObj) value;
        cn.ixbetec.ui.activities.FeedbackActivity.uploadImage(ossUploader, imgObj);
        return imgObj;
    }
}
