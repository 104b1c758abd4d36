/*
 * Abstract base for home page entries; each subclass returns its own fixed code from
 * getModuleType.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

public abstract class HomeBaseModule extends BaseModule {

    private int moduleType;

    public abstract int getModuleType();

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
}
