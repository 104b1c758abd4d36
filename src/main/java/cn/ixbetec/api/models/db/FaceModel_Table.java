/*
 * Holds one static property object per FaceModel column and maps a column name back to its
 * property. FaceModel_Adapter takes its column list and name lookup from here.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.c;
import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.d.e;
import com.raizlabs.android.dbflow.runtime.a_2;

/**
 * Column properties of the FaceModel table.
 */
public final class FaceModel_Table {
  /**
   * fromName defers to getProperty, so an unknown name throws here as well.
   */
  public static final a_2 PROPERTY_CONVERTER = new a_2() {
    @Override
    public d fromName( String name) {
      return getProperty(name);
    }
  };

  public static final g<String> photo_id = new g(FaceModel.class, "photo_id");

  public static final g<String> url = new g(FaceModel.class, "url");

  public static final g<String> face_id = new g(FaceModel.class, "face_id");

  /**
   * face_age uses the c property type, unlike the four g<String> text columns.
   */
  public static final c face_age = new c(FaceModel.class, "face_age");

  public static final g<String> face_info_ex = new g(FaceModel.class, "face_info_ex");

  public static final d[] getAllColumnProperties() {
    // Builds a new array on each call, in the same order as the adapter's INSERT column list.
    return new d[]{photo_id,url,face_id,face_age,face_info_ex};
  }

  public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty( String columnName) {
    // The cases are backtick-quoted, so a name matches only if e.b(columnName) yields exactly that
    // form; any other name throws IllegalArgumentException.
    switch (e.b(columnName)) {
      case "`photo_id`": {
        return photo_id;
      }
      case "`url`": {
        return url;
      }
      case "`face_id`": {
        return face_id;
      }
      case "`face_age`": {
        return face_age;
      }
      case "`face_info_ex`": {
        return face_info_ex;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
