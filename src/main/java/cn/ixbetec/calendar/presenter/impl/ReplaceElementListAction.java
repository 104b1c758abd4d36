/*
 * Runs the same replacement pass as ReplaceElementAction but is typed to return a List of
 * edit-text responses. Each TFOBaseResponse whose data is EditText has its element located in the
 * presenter's elementsByContent, first by reContentId and then by element name, and swapped
 * through calendarExtend. Replies that are not a TFOBaseResponse, or that hold other data, are
 * passed over without logging.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.text.TextUtils;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.support.utils.LogUtils2;

import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;

class ReplaceElementListAction implements FuncN<List<TFOBaseResponse<EditText>>> {

    final CalendarPresenterImpl presenter;

    ReplaceElementListAction(CalendarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TFOBaseResponse<EditText>> call(Object[] args) {
        final List<TFOBaseResponse<EditText>> modelList =
                new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof TFOBaseResponse) {
                Object data = ((TFOBaseResponse) arg).getData();
                if (data instanceof EditText) {
                    // 处理对应内容替换对应的element的实例
                    EditText elementText = (EditText) data;
                    TFOBookElementModel elementModel = elementText.getElementModel();

                    // An empty reContentId leaves no key for the lookup, so that reply produces
                    // only an error log under the presenter's tag.
                    if (TextUtils.isEmpty(elementModel.getReContentId())) {
                        LogUtils2.logError(presenter.tag, "请服务器接口里不要把 : ReContentId 值给删除了.");
                        continue;
                    }

                    // The outer key is the content id and the inner key is the element name; a
                    // content id with no map throws NullPointerException here.
                    TFOBookElementModel e = presenter.elementsByContent.get(elementModel.getReContentId()).get(elementModel.getElementName());

                    LogUtils2.logVerbose("DEBUG_ELEMENT",
                            "after ---- > " + "width : " + elementModel.getElementWidth() + ", height : " + elementModel.getElementHeight() + ", point (" + elementModel.getElementLeft() + ", " + elementModel.getElementTop() + ")");

                    elementModel.setReContentId(""); // 修改完成, 置空reContentId
                    presenter.calendarExtend.replaceElement(elementModel, e);
                }

            }
        }
        return modelList;
    }
}
