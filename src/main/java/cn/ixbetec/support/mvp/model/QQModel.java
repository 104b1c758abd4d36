/*
 * Declares a model with no members beyond what BaseModel provides.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;

public class QQModel extends BaseModel {

    public QQModel() {
    }
}
