package cn.ixbetec.open.api.bean.base;

/**
 * Envelope of every open-platform answer: status 1 means success, info carries the message and
 * data the payload.
 */
public class TFOBaseResponse<T> {

    int status;
    int errorCode;
    String info;
    T data;

    public boolean success() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
