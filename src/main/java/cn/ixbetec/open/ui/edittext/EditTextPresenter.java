/*
 * Mediates between the edit screen and EditTextModel for one element. The constructor keeps the
 * element's untrimmed original content, text limit and flag; reads pass straight to the model, and
 * saveEditTextInfo subscribes to the model's save and reports the outcome to the view. Each save
 * subscription is collected in one CompositeSubscription that detachView tears down.
 */
package cn.ixbetec.open.ui.edittext;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.response.EditText;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EditTextPresenter implements EditTextContract.IEditTextPresenter {

    private EditTextContract.IEditTextView editTextView;
    private EditTextContract.IEditTextModel editTextModel;

    //记录原生原有的text
    private String orgContent;
    /**
     * Zero or less means no limit: the screen then hides its remaining-count tip and installs no
     * watcher.
     */
    private int maxTextCount = 0;
    private CompositeSubscription compositeSubscription;
    private final int elementFlag;

    public EditTextPresenter(EditTextContract.IEditTextView editTextView, TFOBookElementModel elementModel) {
        this.editTextView = editTextView;
        this.editTextModel = new EditTextModel(elementModel);
        this.orgContent = elementModel.getElementContent();
        this.maxTextCount = elementModel.getTextContentExpand().getMaxTextCount();
        this.elementFlag = elementModel.getElementFlag();
    }

    public void addSubscription(Subscription subscription) {
        getCompositeSubscription().add(subscription);
    }


    @Override
    public void attachView() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Only an active set holding subscriptions is torn down; once unsubscribed, a
        // CompositeSubscription unsubscribes anything added later at once, so saves started after
        // this are cancelled.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions() && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.clear();
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * Created on first use and reused after that.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        return compositeSubscription;
    }

    @Override
    public int getTextGravity() {
        return editTextModel.getTextGravity();
    }

    @Override
    public boolean isVerticalPage() {
        return editTextModel.isVerticalPage();
    }

    @Override
    public String getTextContent() {
        return  editTextModel.getTextContent();
    }

    @Override
    public int getTextMaxCount() {
        return maxTextCount;
    }

    @Override
    public void saveEditTextInfo(String book_id, String contentId, String element_content,
                                 int gravity) {
        // Success hands the server's element model and the original content to the view; a failed
        // response shows its info text and a stream error shows the exception message.
        addSubscription(editTextModel.saveEditInfo(book_id, element_content, gravity).subscribe(res -> {
                    if (res.success()) {
                        EditText data = res.getData();
                        TFOBookElementModel elementModel = data.getElementModel();
                        editTextView.saveEditStateSuccess(contentId,orgContent, elementModel);
                    } else {
                        editTextView.showTipMsg(res.getInfo());
                    }
                }, e -> {
                    editTextView.showTipMsg(e.getMessage());
                })
        );
    }

    @Override
    public int getTextElementFlag() {
        return elementFlag;
    }
}
