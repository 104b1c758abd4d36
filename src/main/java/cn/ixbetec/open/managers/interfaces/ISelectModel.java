package cn.ixbetec.open.managers.interfaces;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

/**
 * A selection list that marks the item in use on the focused page (and its facing pages).
 */
public interface ISelectModel {
    void setSelectModel(TFOBookContentModel selectedModel, TFOBookContentModel... destModel);
}
