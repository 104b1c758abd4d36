/*
 * Declares the id and name column properties of DBSampleTable and maps quoted column names back to
 * them, for the adapter and the converter.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.f;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.d.e;
import com.raizlabs.android.dbflow.runtime.a_2;

public final class DBSampleTable_Table {
  public static final f id = new f(DBSampleTable.class, "id");

  public static final g<String> name = new g<String>(DBSampleTable.class, "name");

  public static final a_2 PROPERTY_CONVERTER = new DBSampleTable_Table$1();

  public static final d[] getAllColumnProperties() {
    // Returns a new array each time, id first, in the column order of the compiled insert query.
    return new d[]{id,name};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    columnName = e.b(columnName);
    // Only the backtick-quoted forms match after the e.b call; any other name throws
    // IllegalArgumentException.
    switch (columnName) {
       case "`id`": {
          return id;
       }
       case "`name`": {
          return name;
       }
       default: {
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
       }
    }
  }
}
