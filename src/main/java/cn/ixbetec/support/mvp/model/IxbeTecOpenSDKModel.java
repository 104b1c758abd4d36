package cn.ixbetec.support.mvp.model;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.TFOpenConfig;
import cn.ixbetec.open.api.bean.obj.TFOUserObj;
import cn.ixbetec.support.utils.UserPrefs;

/**
 * Hands the open-platform SDK the app's credentials and the signed-in user. Constructing it again
 * after the user changes passes the new user on.
 */
public class IxbeTecOpenSDKModel {

    public IxbeTecOpenSDKModel() {
        TFOUserObj user = new TFOUserObj(UserPrefs.getUserUid(), UserPrefs.getUsername(), UserPrefs.getAvatar());
        TFOpenConfig config = new TFOpenConfig.Builder("YOUR_OPEN_APP_ID", "YOUR_OPEN_APP_SECRET", user).build();
        TFOpen.init(IxbeTecApp.getInstance(), config).setConfig(config);
    }
}
