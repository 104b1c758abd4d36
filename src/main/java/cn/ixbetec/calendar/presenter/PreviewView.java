package cn.ixbetec.calendar.presenter;

/**
 * A book preview that reloads after its content changed.
 */
public interface PreviewView extends BaseView2 {

    void refreshPreview();
}
