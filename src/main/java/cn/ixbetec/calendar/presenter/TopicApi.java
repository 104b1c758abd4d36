package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.TopicResponse;
import rx.functions.Action1;

/**
 * Loads the topic list page by page.
 */
public interface TopicApi {

    void loadTopicList(int page, int pageSize, Action1<TopicResponse> onSuccess, Action1<Throwable> onFailure);
}

