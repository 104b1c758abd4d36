/*
 * Declares the three roles of the text-editing screen: the view reports a finished save, the
 * presenter gives the screen the element's gravity, orientation, text, limit and flag and runs the
 * save, and the model reads those values from the element and builds the save request as an RxJava
 * Observable.
 */
package cn.ixbetec.open.ui.edittext;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.ui.base.BasePresenter;
import cn.ixbetec.open.ui.base.BaseView;

import rx.Observable;

public interface EditTextContract {

    interface IEditTextView extends BaseView {
        void saveEditStateSuccess(String contentId, String origText, TFOBookElementModel elementModel);
    }

    interface IEditTextPresenter extends BasePresenter {
        int getTextGravity();

        boolean isVerticalPage();

        String getTextContent();

        int getTextMaxCount();


        void saveEditTextInfo(String bookId, String contentId, String content,int gravity);

        int getTextElementFlag();
    }

    interface IEditTextModel {
        int getTextGravity();

        boolean isVerticalPage();

        String getTextContent();

        Observable<TFOBaseResponse<EditText>> saveEditInfo(String book_id, String element_content, int gravity);
    }
}
