/*
 * Photo model whose shadow flag is a plain field read and set through the overridden accessors.
 */
package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.support.api.models.db.PhotoModel;

public class ShadowPhotoModel extends PhotoModel {

    boolean isShadow;

    @Override
    public boolean isShadow() {
        return isShadow;
    }

    @Override
    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

}
