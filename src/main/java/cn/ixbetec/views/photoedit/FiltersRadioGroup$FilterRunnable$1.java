/*
 * Runs on the UI thread to set the finished filter preview as the background of its button.
 */
package cn.ixbetec.views.photoedit;

import android.graphics.drawable.Drawable;

class FiltersRadioGroup$FilterRunnable$1 implements Runnable {
  final FiltersRadioGroup$FilterRunnable runnable;

  final Drawable drawable;

  FiltersRadioGroup$FilterRunnable$1(FiltersRadioGroup$FilterRunnable runnable, Drawable drawable) {
    this.runnable = runnable;
    this.drawable = drawable;
  }

  @Override
  public void run() {
    // This runs through `View.post`, so the button is changed only on the thread that owns it.
    runnable.button.setBackgroundDrawable(drawable);
  }
}
