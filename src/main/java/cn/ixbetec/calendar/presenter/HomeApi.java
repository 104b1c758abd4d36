package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.home.response.HomeDataCombo;
import cn.ixbetec.ui.home.response.HomeDataObj;
import rx.functions.Action1;

/**
 * Loads the home screen: its data and, when logged in, recommended users and achievements.
 */
public interface HomeApi {

    void loadHomeCombo(int page, int pageSize, Action1<HomeDataCombo> onSuccess, Action1<Throwable> onError);

    void loadHomeData(Action1<HomeDataObj> onSuccess, Action1<Throwable> onError);
}

