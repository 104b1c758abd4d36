package cn.ixbetec.ui.views.barcodescanner;

/** Where a scan was asked for from. */
public enum IntentSource {
    NONE
}
