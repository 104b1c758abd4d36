/*
 * One-argument Rx function that passes each String, with the stored CropView, to
 * EditWxBookTemplateActivity.applyCropText and then returns the string unchanged for the next
 * step.
 */
package cn.ixbetec.ui.activities;

public final class CropTitleAction implements rx.functions.Func1 {
    private final cn.ixbetec.ui.views.scissor.CropView cropView;
    
    public CropTitleAction(cn.ixbetec.ui.views.scissor.CropView cropView) {
        this.cropView = cropView;
    }
    
    @Override
    public final Object call(Object value) {
        String text = (String) value;
        cn.ixbetec.ui.activities.EditWxBookTemplateActivity.applyCropText(cropView, text);
        return text;
    }
}
