package cn.ixbetec.support.managers.receivers.event;

import android.content.Context;

public interface PushHandler {

    void launch(Context context);
}
