/*
 * Runs one cashier statistics pass. A record saved under the key "alipay_cashier_statistic_record"
 * is passed to c_2.a first and removed only when that call returns non-null. The new record is
 * passed next; if that throws an IOException, the new record is saved under the same key for a
 * later run.
 */
package com.alipay.sdk.app.j;

import android.content.Context;
import android.text.TextUtils;

import e.b.g.j.h_2;

import java.io.IOException;

final class b_2
  implements Runnable
{
  final Context a;
  final String b;

  b_2(Context context, String record)
  {
    this.a = context;
    this.b = record;
  }

  public final void run()
  {
    e.b.g.f.f.c_2 recorder = new e.b.g.f.f.c_2();
    try
    {
      String storedRecord = h_2.b(this.a, "alipay_cashier_statistic_record", null);
      // Any throwable here is ignored, so a failed retry never stops the new record from being
      // handled.
      if ((!TextUtils.isEmpty(storedRecord)) && (recorder.a(this.a, storedRecord) != null))
        h_2.a(this.a, "alipay_cashier_statistic_record");
    }
    catch (Throwable ignored)
    {
    }
    try
    {
      // Lets the IOException handler below compile
      if (false)
        throw (IOException) null;
      // An empty record is skipped and is never saved.
      if (!TextUtils.isEmpty(this.b))
        recorder.a(this.a, this.b);
    }
    catch (IOException e)
    {
      // Keep the record so it is sent on the next run
      h_2.a(this.a, "alipay_cashier_statistic_record", this.b);
      return;
    }
    catch (Throwable ignored)
    {
    }
  }
}
