/*
 * Declares the property object for the single person_name column and maps a column name back to
 * it, for PersonModel_Adapter's column list and name lookup.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.d.e;
import com.raizlabs.android.dbflow.runtime.a_2;

/**
 * Column properties of the PersonModel table.
 */
public final class PersonModel_Table {
  public static final a_2 PROPERTY_CONVERTER = new a_2() {
    @Override
    public d fromName( String name) {
      return getProperty(name);
    }
  };

  public static final g<String> person_name = new g(PersonModel.class, "person_name");

  public static final d[] getAllColumnProperties() {
    return new d[]{person_name};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty( String columnName) {
    // Only a backticked `person_name` as produced by e.b(columnName) matches; any other name,
    // including another table's column, throws IllegalArgumentException.
    switch (e.b(columnName)) {
      case "`person_name`": {
        return person_name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
