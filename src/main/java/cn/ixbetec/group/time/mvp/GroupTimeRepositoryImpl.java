/*
 * Fetches a group time entry directly from the network API with no caching. The API client is
 * taken from the NetworkManager singleton once, when the repository is created.
 */
package cn.ixbetec.group.time.mvp;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.support.api.models.group.GroupTimeDataObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;

public class GroupTimeRepositoryImpl implements GroupTimeRepository {

    private final GroupApi api = NetworkManager.getInstance().getRxService();

    @Override
    public rx.Observable<BaseDataResponse<GroupTimeDataObj>> fetchGroupTime(String timeId) {
        return api.getTimeDetail(timeId);
    }
}
