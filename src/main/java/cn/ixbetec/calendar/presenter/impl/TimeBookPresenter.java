/*
 * Presenter for a preview screen that deletes an article from a user book and asks the view to
 * refresh its preview once the server reports success.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.PreviewView;
import cn.ixbetec.calendar.presenter.RepositoryCallback;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.mvp.model.TFOTimeBookModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.functions.Action1;

public class TimeBookPresenter extends BasePresenter2<PreviewView, TFOTimeBookModel> implements RepositoryCallback {

    public TimeBookPresenter(PreviewView view) {
        attach(view, new TFOTimeBookModel());
    }

    public void deleteArticle(String userBookId,String articleId){
        model.deleteBookArticle(userBookId,articleId)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // A response that is not a success leaves the preview unchanged and shows
                        // nothing. A request error is only logged by the handler below, with no
                        // view call.
                        if (baseResponse.success()){
                            view.refreshPreview();
                        }
                    }
                },throwable -> {
                    LogUtils.e(throwable);
                });
    }
}
