/*
 * Sends a book element to one of two text editor screens, and packs the edited result into an
 * Intent for the caller. open4result picks EditTextActivity or EditRichTextActivity2 from the
 * bundle's content type and the element model. getResultIntent stores the element list, content id
 * and string list under fixed extra keys.
 */
package cn.ixbetec.open.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.managers.interfaces.IEditTextInterceptor;
import cn.ixbetec.open.ui.edittext.EditTextActivity;
import cn.ixbetec.open.ui.timebook.EditRichTextActivity2;

import java.util.ArrayList;
import java.util.List;

public class DefaultEditTextInterceptor implements IEditTextInterceptor {
    @Override
    public Intent getResultIntent(String str, List<String> colorLst, List<TFOBookElementModel> list) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("element_model_list", (ArrayList) list);
        intent.putExtra("content_id", str);
        // colorLst is what gets stored under the "from_element_content" key, so readers of the
        // result must read that key for it.
        intent.putStringArrayListExtra("from_element_content", (ArrayList) colorLst);
        return intent;
    }

    /**
     * 描述：打开对应的文字编辑界面
     *
     * @param activity
     * @param requestCode
     * @param b
     * @param model
     */
    @Override
    public void open4result(Activity activity, int requestCode, Bundle b, TFOBookElementModel model) {

        // Only content_type 1 can reach the rich editor; any other value, including a missing key
        // (getInt gives 0), opens the plain editor.
        if (b.getInt("content_type") == 1) {
            String elementName = model.getElementName();


            // Even for content_type 1, flags 11 and 12 or a name starting with "word" keep the
            // plain editor; the isEmpty check keeps a null name from failing startsWith.
            if (model.getElementFlag() == 11 ||
                    model.getElementFlag() == 12 ||
                    (!TextUtils.isEmpty(elementName) && elementName.startsWith("word"))) {
                EditTextActivity.open4result(activity, requestCode, b, model);
            } else {
                EditRichTextActivity2.open4result(activity, requestCode, b, model);
            }
        } else {
            EditTextActivity.open4result(activity, requestCode, b, model);
        }
    }
}
