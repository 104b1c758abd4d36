package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupAlbumObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;

import java.util.List;

/**
 * A group's albums (read by Gson through GroupApi).
 */
public class GroupAlbumListResponse extends BaseDataResponse<List<GroupAlbumObj>> {
}
