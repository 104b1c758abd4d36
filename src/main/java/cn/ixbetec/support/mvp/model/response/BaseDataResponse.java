package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

/**
 * A response whose payload sits under "data"; a paged list also says its page and page count.
 */
public class BaseDataResponse<T> extends BaseResponse {

    private T data;
    private int currentPage;
    private int totalPage;

    public boolean isLastPage() {
        return currentPage >= totalPage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
