/*
 * Reads display values from one book element and sends edits for it through TFOpenDataProvider.
 * The reads go to the element's text-content expansion or its content, and saveEditInfo first
 * stores the new gravity on that same element so the request carries it.
 */
package cn.ixbetec.open.ui.edittext;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Observable;

public class EditTextModel implements EditTextContract.IEditTextModel {
    private final TFOpenDataProvider openDataProvider;
    private TFOBookElementModel elementModel;

    public EditTextModel(TFOBookElementModel elementModel) {
        this.elementModel = elementModel;
        openDataProvider = TFOpenDataProvider.get();
    }

    @Override
    public int getTextGravity() {
        return elementModel.getTextContentExpand().getGravity();
    }

    @Override
    public boolean isVerticalPage() {
        return elementModel.getTextContentExpand().isVertical();
    }

    @Override
    public String getTextContent() {
        // Trimmed, so surrounding whitespace never reaches the editor.
        return elementModel.getElementContent().trim();
    }

    @Override
    public Observable<TFOBaseResponse<EditText>> saveEditInfo(String book_id, String element_content, int gravity) {
        elementModel.getTextContentExpand().setGravity(gravity);
        // The Observable is composed with the IO schedulers helper and sends nothing until
        // subscribed.
        return openDataProvider.editText(book_id,
                elementModel,
                element_content).compose(SchedulersCompat.applyIoSchedulers());
    }
}
