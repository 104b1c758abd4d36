/*
 * Stateless two-argument Rx function that gives a File to
 * CopyEditWxBookTemplateActivity.applyBookFile together with a book content model, then returns
 * that same model. INSTANCE is the single shared object, because the private constructor prevents
 * any other.
 */
package cn.ixbetec.ui.activities;

public final class BookModelFileAction implements rx.functions.Func2 {
    public final static cn.ixbetec.ui.activities.BookModelFileAction INSTANCE = new cn.ixbetec.ui.activities.BookModelFileAction();
    
    private BookModelFileAction() {
    }
    
    @Override
    public final Object call(Object content, Object file) {
        cn.ixbetec.open.api.bean.obj.TFOBookContentModel model = (cn.ixbetec.open.api.bean.obj.TFOBookContentModel) content;
        cn.ixbetec.ui.activities.CopyEditWxBookTemplateActivity.applyBookFile(model, ((java.io.File) file));
        return model;
    }
}
