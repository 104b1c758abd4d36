/*
 * Resolves a column name to its property by delegating to DBSampleTable_Table.getProperty, so it
 * rejects the same names.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.runtime.a_2;

final class DBSampleTable_Table$1 implements a_2 {
  @Override
  public d fromName(String name) {
    return DBSampleTable_Table.getProperty(name);
  }
}
