/*
 * Keeps commemoration dates in the local CommemorationDataManger singleton instead of on a server,
 * and exposes add, delete, list and update as Observables. Each Observable wraps its work in
 * Observable.defer, so nothing touches the manager until subscription, and it runs again on every
 * subscription. get always completes empty.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.CalendarEventParams;
import cn.ixbetec.calendar.presenter.ViewCallback;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.response.DateResponse;

import rx.Observable;

import java.util.Map;

public class CommemorationModel extends BaseModel implements ViewCallback {

    /**
     * Shared with any other holder of the singleton, so changes made here are seen everywhere.
     */
    CommemorationDataManger dataManger = CommemorationDataManger.getInstance();

    public Observable<BaseResponse> add(CalendarEventParams params) {
        return rx.Observable.defer(() -> {

            BaseResponse response = new BaseResponse();

            // "ok" is set before the add is attempted, but the response is emitted only if the add
            // succeeds.
            response.info = "ok";

            Map<String, String> currentParams = params.build();

            DateObj dateObj = new DateObj(params);

            try {
                // Entries are filed under the "month" value from the built parameters. A missing
                // key passes null to the manager.
                dataManger.add(currentParams.get("month"), dateObj);
            } catch (Exception e) {

                return rx.Observable.error(e);
            }

            // Success is only marked after the manager accepts the entry; a failure goes to
            // onError instead.
            response.status = 1;

            return rx.Observable.just(response);
        });
    }

    public Observable<BaseResponse> delete(DateObj dateObj) {
        return rx.Observable.defer(() -> {

            BaseResponse response = new BaseResponse();

            response.status = 1;

            // An exception thrown here is delivered through onError by defer, and then no response
            // is emitted.
            dataManger.delete(dateObj);

            return rx.Observable.just(response);
        });
    }

    public Observable<DateResponse> get(String id) {
        return rx.Observable.empty();
    }

    /**
     * Only month decides the result; bookId and type are ignored.
     */
    public Observable<DateResponse> list(String bookId, String type, String month) {
        return rx.Observable.defer(() -> {

            return rx.Observable.just(dataManger.list(month));
        });
    }

    public Observable<BaseResponse> update(CalendarEventParams params, String keyId) {
        return rx.Observable.defer(() -> {

            BaseResponse response = new BaseResponse();

            try {
                DateObj dateObj = new DateObj(params);

                dataManger.update(dateObj, keyId);

                response.status = 1;
            } catch (Throwable throwable) {

                LogUtils2.logErrorWithTrace("update", "error", throwable);

                // This response is discarded because the error Observable replaces it. Subscribers
                // see only the throwable.
                response.status = 0;

                return rx.Observable.error(throwable);
            }

            return rx.Observable.just(response);
        });
    }
}
