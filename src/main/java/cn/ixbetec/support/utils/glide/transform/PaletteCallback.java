/*
 * Callback interface that receives a Palette once one has been generated.
 */
package cn.ixbetec.support.utils.glide.transform;

import android.support.v7.graphics.Palette;

public interface PaletteCallback {
    void onPaletteGenerated(Palette palette);
}
