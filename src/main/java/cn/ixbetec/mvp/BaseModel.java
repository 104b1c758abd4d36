package cn.ixbetec.mvp;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;

/**
 * Base of the MVP models: gives each model the app's Retrofit service.
 */
public class BaseModel {

    protected IxbeTecApi apiServiceV2 = NetworkManager.getInstance().getService();
}
