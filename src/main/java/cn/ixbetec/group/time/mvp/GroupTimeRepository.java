/*
 * Data source for a group time entry, returning an rx Observable of the wrapped response for a
 * given time id.
 */
package cn.ixbetec.group.time.mvp;

import cn.ixbetec.support.api.models.group.GroupTimeDataObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;

public interface GroupTimeRepository {

    rx.Observable<BaseDataResponse<GroupTimeDataObj>> fetchGroupTime(String timeId);
}
