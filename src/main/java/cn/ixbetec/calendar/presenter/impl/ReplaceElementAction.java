/*
 * Combining function for Rx operators that merge many sources, such as zip. For each
 * TFOBaseResponse holding an EditText, it looks up the element stored under that reply's
 * reContentId and element name, then replaces it through calendarExtend. It reads the presenter's
 * tag, elementsByContent and calendarExtend directly, and returns the argument array untouched.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.text.TextUtils;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.support.utils.LogUtils2;

import rx.functions.FuncN;

class ReplaceElementAction implements FuncN<Object> {

    final CalendarPresenterImpl presenter;

    ReplaceElementAction(CalendarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof TFOBaseResponse) {
                Object data = ((TFOBaseResponse) arg).getData();
                if (data instanceof EditText) {
                    // 处理对应内容替换对应的element的实例
                    EditText elementText = (EditText) data;
                    TFOBookElementModel elementModel = elementText.getElementModel();

                    // Without a reContentId the stored element cannot be found, so the reply is
                    // logged as an error and skipped.
                    if (TextUtils.isEmpty(elementModel.getReContentId())) {
                        LogUtils2.logError(presenter.tag, "请服务器接口里不要把 : ReContentId 值给删除了.");
                        continue;
                    }

                    // Assumes elementsByContent already holds a map for this reContentId; a
                    // missing map makes this line throw NullPointerException.
                    TFOBookElementModel e = presenter.elementsByContent.get(elementModel.getReContentId()).get(elementModel.getElementName());

                    LogUtils2.logVerbose("DEBUG_ELEMENT",
                            "after ---- > " + "width : " + elementModel.getElementWidth() + ", height : " + elementModel.getElementHeight() + ", point (" + elementModel.getElementLeft() + ", " + elementModel.getElementTop() + ")");

                    elementModel.setReContentId(""); // 修改完成, 置空reContentId
                    presenter.calendarExtend.replaceElement(elementModel, e);
                }

            }
        }
        return args;
    }
}
