/*
 * Declares one static property per AccountObj column and maps column names back to those
 * properties. The adapter uses them for binding keys, query conditions and property lookup.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.e;
import com.raizlabs.android.dbflow.d.a.a.f;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.runtime.a_2;

public final class AccountObj_Table {
  public static final g<String> user_id = new g<String>(AccountObj.class, "user_id");

  public static final g<String> user_name = new g<String>(AccountObj.class, "user_name");

  public static final g<String> user_account = new g<String>(AccountObj.class, "user_account");

  public static final g<String> user_avator = new g<String>(AccountObj.class, "user_avator");

  public static final e user_type = new e(AccountObj.class, "user_type");

  public static final f user_date = new f(AccountObj.class, "user_date");

  /**
   * Its fromName delegates to getProperty, so it accepts and rejects the same names.
   */
  public static final a_2 PROPERTY_CONVERTER = new AccountObj_Table$1();

  public static final d[] getAllColumnProperties() {
    // Builds a new array on every call, in the same column order the adapter uses for inserts.
    return new d[]{user_id,user_name,user_account,user_avator,user_type,user_date};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.d.e.b(columnName);
    // The cases are backtick-quoted names, compared after the e.b call. Any other result, such as
    // a column from another table, throws IllegalArgumentException.
    switch (columnName) {
       case "`user_id`": {
          return user_id;
       }
       case "`user_name`": {
          return user_name;
       }
       case "`user_account`": {
          return user_account;
       }
       case "`user_avator`": {
          return user_avator;
       }
       case "`user_type`": {
          return user_type;
       }
       case "`user_date`": {
          return user_date;
       }
       default: {
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
       }
    }
  }
}
