/*
 * Declares one static property for each DialogObj column and resolves a column name back to its
 * property. The adapter uses these properties for its bindings, and PROPERTY_CONVERTER forwards
 * lookups by name to getProperty.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.e;
import com.raizlabs.android.dbflow.d.a.a.f;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.runtime.a_2;

public final class DialogObj_Table {
  public static final a_2 PROPERTY_CONVERTER = new a_2() {
    @Override
    public d fromName(String columnName) {
      return DialogObj_Table.getProperty(columnName);
    }
  };

  /**
   * The property for the Java field from carries the stored column name from_type.
   */
  public static final e from_type = new e(DialogObj.class, "from_type");

  public static final g<String> content = new g<String>(DialogObj.class, "content");

  public static final f time = new f(DialogObj.class, "time");

  public static final f dialogId = new f(DialogObj.class, "dialogId");

  public static final g<String> friendId = new g<String>(DialogObj.class, "friendId");

  public static final d[] getAllColumnProperties() {
    // The array follows the insert column order, so it must change together with the adapter's SQL
    // and bind offsets.
    return new d[]{from_type,content,time,dialogId,friendId};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    // The name passes through e.b before matching, and the cases list only backtick-quoted names
    // such as `time`. Any result that matches none of them throws IllegalArgumentException instead
    // of returning null.
    columnName = com.raizlabs.android.dbflow.d.e.b(columnName);
    switch (columnName) {
      case "`from_type`": {
        return from_type;
      }
      case "`content`": {
        return content;
      }
      case "`time`": {
        return time;
      }
      case "`dialogId`": {
        return dialogId;
      }
      case "`friendId`": {
        return friendId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
