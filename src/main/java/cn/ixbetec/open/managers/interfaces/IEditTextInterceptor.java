package cn.ixbetec.open.managers.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import java.util.List;

/**
 * 编辑文字拦截接口
 */
public interface IEditTextInterceptor {
    /**
     * 如何打开一个Activity进行回调
     *
     * @param activity   当前宿主
     * @param reqcode    请求码
     * @param bundle     携带数据
     * @param elementModel  参数
     */
    void open4result(Activity activity, int reqcode, Bundle bundle,  TFOBookElementModel elementModel);


    /**
     * 对返回数据进行处理，处理好后给返回Intent 传递
     *
     * @param pageId   页面唯一ID
     * @param articleIds  专辑相关id
     * @param elementModels     修改的数据
     */
    Intent getResultIntent(String pageId, List<String> articleIds,
                           List<TFOBookElementModel> elementModels);
}
