package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.support.api.models.TopicResponse;

import rx.Observable;

/**
 * The topic list, page by page (the server sends 60 a page).
 */
public class TopicModel extends BaseModel {

    public Observable<TopicResponse> topicList(int page, int pageSize) {
        return apiServiceV2.getTopicList(0, page);
    }
}
