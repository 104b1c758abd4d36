// Stand-in for com.lorrovia.scantool (not served): told when a detection or a crop has finished.
package com.lorrovia.scantool.cv;

public interface ScanListener {
    void onDetectFinished();

    void onCropFinished();
}
