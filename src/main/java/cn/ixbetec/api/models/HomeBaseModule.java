/*
 * Base for home-page modules. Each subclass returns its own fixed code from getModuleType: banner
 * 1, nav 2, module 3.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

public abstract class HomeBaseModule extends BaseModule {
    private int moduleType;

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public abstract int getModuleType();
}
