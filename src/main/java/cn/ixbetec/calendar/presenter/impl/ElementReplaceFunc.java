/*
 * Combining function for a zip of element-edit responses: for each response whose data is an
 * EditText, it finds the element that the text replaces and swaps it into the presenter's
 * calendarExtend. The lookup goes through presenter.elementsByContent, first by reContentId and
 * then by element name, so the presenter must fill that map before the zip runs.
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
import java.util.Map;

/**
 * 元素替换响应方法
 */

class ElementReplaceFunc implements FuncN<List<TFOBaseResponse<EditText>>> {
    final CalendarPresenterImpl presenter;

    ElementReplaceFunc(CalendarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TFOBaseResponse<EditText>> call(Object... args) {
        List<TFOBaseResponse<EditText>> replaceContents = new ArrayList<>();
        for (Object resp : args) {
            if (resp instanceof TFOBaseResponse) {
                Object data = ((TFOBaseResponse) resp).getData();
                if (data instanceof EditText) {
                    TFOBookElementModel textModel = ((EditText) data).getElementModel();
                    // A response with an empty reContentId cannot be matched, so it is only
                    // logged.
                    if (TextUtils.isEmpty(textModel.getReContentId())) {
                        LogUtils2.logError(presenter.tag,
                                "请服务器接口里不要把" + " : ReContentId 值给删除了.");
                    } else {
                        Map<String, TFOBookElementModel> replaceElementMap =
                                presenter.elementsByContent.get(textModel.getReContentId());
                        TFOBookElementModel bookElementModel = replaceElementMap.get(textModel.getElementName());
                        // reContentId is cleared before the swap, so the stored element no longer
                        // carries the lookup key.
                        textModel.setReContentId("");
                        presenter.calendarExtend.replaceElement(textModel, bookElementModel);
                    }
                }
            }
        }
        return replaceContents;
    }
}
