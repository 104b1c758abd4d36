/*
 * Declares a String property for each DistrictModel column, lists them in insert order and maps a
 * column name back to its property. PROPERTY_CONVERTER forwards lookups by name to getProperty.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.d.e;
import com.raizlabs.android.dbflow.runtime.a_2;

public final class DistrictModel_Table {
  public static final a_2 PROPERTY_CONVERTER = new a_2() {
    @Override
    public d fromName(String columnName) {
      return DistrictModel_Table.getProperty(columnName);
    }
  };

  public static final g<String> locationId = new g<String>(DistrictModel.class, "locationId");

  public static final g<String> locationName = new g<String>(DistrictModel.class, "locationName");

  public static final g<String> locationPid = new g<String>(DistrictModel.class, "locationPid");

  public static final d[] getAllColumnProperties() {
    return new d[]{locationId,locationName,locationPid};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    // The name passes through e.b first and is matched only against backtick-quoted names. A name
    // that matches none of them throws IllegalArgumentException instead of returning null.
    columnName = e.b(columnName);
    switch (columnName) {
      case "`locationId`": {
        return locationId;
      }
      case "`locationName`": {
        return locationName;
      }
      case "`locationPid`": {
        return locationPid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
