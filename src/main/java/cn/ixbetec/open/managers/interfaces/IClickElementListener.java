package cn.ixbetec.open.managers.interfaces;

import android.view.View;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

/**
 * Told when an element of a shown page is tapped.
 */
public interface IClickElementListener {
    void onClickElement(View view, TFOBookContentModel contentModel, TFOBookElementModel elementModel);
}
