/*
 * Builds a preview for one filter on a worker thread and hands it to the UI thread for display. It
 * loads the photo's thumbnail, applies all edits with this filter, and wraps the result in a
 * checked/unchecked state drawable. The result is posted to the button, or dropped if the task was
 * interrupted.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.utils.album.PhotoEditObj;

/**
 * 照片滤镜特效
 */
final class FiltersRadioGroup$FilterRunnable extends PhotupThreadRunnable {

    private final Context context;
    private final PhotoEditObj photoEditObj;
    private final Filter filter;
    final RadioButton button;

    public FiltersRadioGroup$FilterRunnable(Context context, PhotoEditObj photoEditObj, Filter filter,
                                            RadioButton button) {
        this.context = context;
        this.photoEditObj = photoEditObj;
        this.filter = filter;
        this.button = button;
    }

    @Override
    public void runTask() {
        Bitmap bitmap = photoEditObj.loadThumbnail(context);
        bitmap = photoEditObj.applyAllEdits(bitmap, filter, false, true);
        // If interrupted, the filtered bitmap is recycled and nothing is posted, so the button
        // keeps its old background.
        if (isInterrupted()) {
            bitmap.recycle();
            return;
        }
        final Drawable drawable = createStateDrawable(context.getResources(), bitmap);
        // The drawable is built off the UI thread and only the final assignment is posted to the
        // button.
        button.post(new FiltersRadioGroup$FilterRunnable$1(this, drawable));
    }

    private Drawable createStateDrawable(Resources res, Bitmap bitmap) {
        StateListDrawable stateList = new StateListDrawable();
        // The same bitmap drawable is the top layer of both states.
        Drawable unenabledDrawable = new BitmapDrawable(context.getResources(), bitmap);
        int inset = DeviceUtil.dpToPx(context.getResources(), 2f);
        // A color value of 0 is fully transparent, so the unchecked state shows only the inset
        // bitmap with a clear margin around it.
        Drawable emptyDrawable = new ColorDrawable(0);

        LayerDrawable states = new LayerDrawable(new Drawable[]{emptyDrawable, unenabledDrawable});
        // The bitmap layer is inset by 2 dp on each side, converted to pixels. This lets the
        // bottom layer show as a border around it.
        states.setLayerInset(1, inset, inset, inset, inset);
        // The two state specs (not checked, checked) exclude each other, so exactly one layered
        // drawable matches at any time.
        stateList.addState(new int[]{-android.R.attr.state_checked}, states);
        Drawable enabledDrawable = res.getDrawable(2130838207);
        // When checked, the resource drawable sits under the same inset bitmap, so it shows in the
        // 2 dp margin.
        states = new LayerDrawable(new Drawable[]{enabledDrawable, unenabledDrawable});
        states.setLayerInset(1, inset, inset, inset, inset);
        stateList.addState(new int[]{android.R.attr.state_checked}, states);

        return stateList;
    }
}
