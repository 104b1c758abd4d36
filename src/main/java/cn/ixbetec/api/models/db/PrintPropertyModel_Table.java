/*
 * Holds one static column descriptor for each PrintPropertyModel column, all created once in the
 * static initializer, and resolves column names to those descriptors. The String columns, the four
 * integer columns and the price column each use a different descriptor type. The adapter delegates
 * its column list and name lookups here.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.d.a.a.c;
import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.a.e;
import com.raizlabs.android.dbflow.d.a.a.g;
import com.raizlabs.android.dbflow.runtime.a_2;

public final class PrintPropertyModel_Table {
   /**
    * Forwards to getProperty, so a caller that holds only this converter gets the same descriptors
    * and the same exception for unknown names.
    */
   public static final a_2 PROPERTY_CONVERTER = new a_2() {
      public d fromName(String columnName) {
         return PrintPropertyModel_Table.getProperty(columnName);
      }
   };
   public static final g<String> print_id;
   public static final g<String> print_size;
   public static final e print_color;
   public static final e print_pack;
   public static final e print_num;
   public static final c print_price;
   public static final e is_select;

   static {
      print_id = new g(PrintPropertyModel.class, "print_id");
      print_size = new g(PrintPropertyModel.class, "print_size");
      print_color = new e(PrintPropertyModel.class, "print_color");
      print_pack = new e(PrintPropertyModel.class, "print_pack");
      print_num = new e(PrintPropertyModel.class, "print_num");
      print_price = new c(PrintPropertyModel.class, "print_price");
      is_select = new e(PrintPropertyModel.class, "is_select");
   }

   /**
    * Returns a new array on each call, so a caller that changes it does not affect other callers.
    * The order matches the adapter's insert columns.
    */
   public static final d[] getAllColumnProperties() {
      return new d[]{print_id, print_size, print_color, print_pack, print_num, print_price, is_select};
   }

   public static com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
      com.raizlabs.android.dbflow.d.a.a.a_2 property;
      // column names are matched in their backtick-quoted form
      switch(com.raizlabs.android.dbflow.d.e.b(columnName)) {
      case "`print_id`":
         property = print_id;
         break;
      case "`print_size`":
         property = print_size;
         break;
      case "`print_color`":
         property = print_color;
         break;
      case "`print_pack`":
         property = print_pack;
         break;
      case "`print_num`":
         property = print_num;
         break;
      case "`print_price`":
         property = print_price;
         break;
      case "`is_select`":
         property = is_select;
         break;
      // Any name outside the seven columns, including one from another table, throws here, so the
      // method never returns null.
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
      }

      return property;
   }
}
