/*
 * One-argument Rx function that passes each incoming String, with the CropView given at
 * construction, to EditBookTemplateActivity.applyCropText and then returns the same string
 * unchanged, so the chain keeps its value.
 */
package cn.ixbetec.ui.activities;

public final class BookTemplateCropAction implements rx.functions.Func1 {
    private final cn.ixbetec.ui.views.scissor.CropView cropView;
    
    public BookTemplateCropAction(cn.ixbetec.ui.views.scissor.CropView cropView) {
        this.cropView = cropView;
    }
    
    @Override
    public final Object call(Object value) {
        String text = (String) value;
        cn.ixbetec.ui.activities.EditBookTemplateActivity.applyCropText(cropView, text);
        return text;
    }
}
