/*
 * Defines one static property object per PhotoMarkModel column and maps column names back to them
 * for PhotoMarkModel_Adapter.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.e;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.runtime.a_2;

/**
 * Column properties of the PhotoMarkModel table.
 */
public final class PhotoMarkModel_Table {
  public static final a_2 PROPERTY_CONVERTER = new a_2() {
    @Override
    public d fromName( String name) {
      return getProperty(name);
    }
  };

  public static final g<String> photo_id = new g(PhotoMarkModel.class, "photo_id");

  /**
   * album_type uses the e property type and selected uses g<Boolean>, while the text columns use
   * g<String>.
   */
  public static final e album_type = new e(PhotoMarkModel.class, "album_type");

  public static final g<Boolean> selected = new g(PhotoMarkModel.class, "selected");

  public static final g<String> remark = new g(PhotoMarkModel.class, "remark");

  public static final d[] getAllColumnProperties() {
    // Built fresh on each call, in the adapter's INSERT column order.
    return new d[]{photo_id,album_type,selected,remark};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty( String columnName) {
    // The call is fully qualified because the imported e already names album_type's property
    // class. Only the backticked names listed below match; any other name throws
    // IllegalArgumentException.
    switch (com.raizlabs.android.dbflow.d.e.b(columnName)) {
      case "`photo_id`": {
        return photo_id;
      }
      case "`album_type`": {
        return album_type;
      }
      case "`selected`": {
        return selected;
      }
      case "`remark`": {
        return remark;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
