/*
 * Maps PrintPropertyModel objects to and from a seven-column `PrintPropertyModel` table keyed on
 * print_id. On the write path, the model's fields go into ContentValues or into a statement's
 * numbered placeholders, in one fixed column order that must match the column list in the INSERT
 * text. On the read path, cursor columns are copied back onto an existing model instance. Column
 * descriptors and name lookup come from PrintPropertyModel_Table. Existence checks build their
 * where clause from print_id alone.
 */
package cn.ixbetec.api.models.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.e;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.q;
import com.raizlabs.android.dbflow.e.b.f;
import com.raizlabs.android.dbflow.e.b.g;
import com.raizlabs.android.dbflow.e.l;

public final class PrintPropertyModel_Adapter extends l<PrintPropertyModel> {
   public PrintPropertyModel_Adapter(com.raizlabs.android.dbflow.config.f holder, e database) {
      super(database);
   }

   public final Class<PrintPropertyModel> getModelClass() {
      return PrintPropertyModel.class;
   }

   public final String getTableName() {
      return "`PrintPropertyModel`";
   }

   public final d[] getAllColumnProperties() {
      return PrintPropertyModel_Table.getAllColumnProperties();
   }

   /**
    * The nullable String fields printId and size are written as explicit NULL when unset, so their
    * keys are always present. The five primitive fields are boxed and always written, so a field
    * that was never assigned is stored as 0, not NULL.
    */
   public final void bindToInsertValues(ContentValues values, PrintPropertyModel model) {
      if(model.printId != null) {
         values.put(PrintPropertyModel_Table.print_id.d(), model.printId);
      } else {
         values.putNull(PrintPropertyModel_Table.print_id.d());
      }

      if(model.size != null) {
         values.put(PrintPropertyModel_Table.print_size.d(), model.size);
      } else {
         values.putNull(PrintPropertyModel_Table.print_size.d());
      }

      values.put(PrintPropertyModel_Table.print_color.d(), Integer.valueOf(model.color));
      values.put(PrintPropertyModel_Table.print_pack.d(), Integer.valueOf(model.pack));
      values.put(PrintPropertyModel_Table.print_num.d(), Integer.valueOf(model.num));
      values.put(PrintPropertyModel_Table.print_price.d(), Float.valueOf(model.price));
      values.put(PrintPropertyModel_Table.is_select.d(), Integer.valueOf(model.isSelect));
   }

   /**
    * Content values for updates reuse the insert binding, so the primary key print_id is written
    * along with the other six columns.
    */
   public final void bindToContentValues(ContentValues values, PrintPropertyModel model) {
      this.bindToInsertValues(values, model);
   }

   /**
    * Binds positions start+1 through start+7, in the same order as the column list in
    * getInsertStatementQuery. For example, with start 0, price lands on placeholder 6 and isSelect
    * on placeholder 7. Reordering either side would put values into the wrong columns. A null
    * String uses the single-argument call at its position instead of passing a value.
    */
   public final void bindToInsertStatement(f statement, PrintPropertyModel model, int start) {
      if(model.printId != null) {
         statement.a(1 + start, model.printId);
      } else {
         statement.a(1 + start);
      }

      if(model.size != null) {
         statement.a(2 + start, model.size);
      } else {
         statement.a(2 + start);
      }

      statement.a(3 + start, model.color);
      statement.a(4 + start, model.pack);
      statement.a(5 + start, model.num);
      statement.a(6 + start, model.price);
      statement.a(7 + start, model.isSelect);
   }

   /**
    * Passing start 0 makes the placeholders run from 1 to 7.
    */
   public final void bindToStatement(f statement, PrintPropertyModel model) {
      this.bindToInsertStatement(statement, model, 0);
   }

   /**
    * The column order here is the contract that both bind methods follow.
    */
   public final String getInsertStatementQuery() {
      return "INSERT INTO `PrintPropertyModel`(`print_id`,`print_size`,`print_color`,`print_pack`,`print_num`,`print_price`,`is_select`) VALUES (?,?,?,?,?,?,?)";
   }

   public final String getCompiledStatementQuery() {
      return "INSERT INTO `PrintPropertyModel`(`print_id`,`print_size`,`print_color`,`print_pack`,`print_num`,`print_price`,`is_select`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * The schema types mirror the fields: two TEXT, three INTEGER plus is_select as INTEGER, and
    * price as REAL. IF NOT EXISTS lets the statement run again on a database where the table
    * already exists.
    */
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `PrintPropertyModel`(`print_id` TEXT,`print_size` TEXT,`print_color` INTEGER,`print_pack` INTEGER,`print_num` INTEGER,`print_price` REAL,`is_select` INTEGER, PRIMARY KEY(`print_id`));";
   }

   /**
    * Columns are looked up by name, not by position, so a cursor that projects only some columns
    * still works. A column that is missing (index -1) or NULL resets the field to null or 0, so
    * values left on a reused model are overwritten. Example: a cursor holding only print_id and
    * print_price leaves color, pack, num and isSelect at 0.
    */
   public final void loadFromCursor(Cursor cursor, PrintPropertyModel model) {
      int columnIndex = cursor.getColumnIndex("print_id");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.printId = cursor.getString(columnIndex);
      } else {
         model.printId = null;
      }

      columnIndex = cursor.getColumnIndex("print_size");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.size = cursor.getString(columnIndex);
      } else {
         model.size = null;
      }

      columnIndex = cursor.getColumnIndex("print_color");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.color = cursor.getInt(columnIndex);
      } else {
         model.color = 0;
      }

      columnIndex = cursor.getColumnIndex("print_pack");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.pack = cursor.getInt(columnIndex);
      } else {
         model.pack = 0;
      }

      columnIndex = cursor.getColumnIndex("print_num");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.num = cursor.getInt(columnIndex);
      } else {
         model.num = 0;
      }

      columnIndex = cursor.getColumnIndex("print_price");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.price = cursor.getFloat(columnIndex);
      } else {
         model.price = 0.0F;
      }

      columnIndex = cursor.getColumnIndex("is_select");
      if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
         model.isSelect = cursor.getInt(columnIndex);
      } else {
         model.isSelect = 0;
      }

   }

   /**
    * Builds a query over PrintPropertyModel, filtered by the clause from getPrimaryConditionClause
    * and run through the wrapper. Any positive long result counts as existing.
    */
   public final boolean exists(PrintPropertyModel model, g wrapper) {
      return (new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0]))).a(PrintPropertyModel.class).a(this.getPrimaryConditionClause(model)).a(wrapper) > 0L;
   }

   /**
    * Only print_id goes into the clause, which matches the single-column primary key declared in
    * getCreationQuery.
    */
   public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(PrintPropertyModel model) {
      com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
      clause.b(PrintPropertyModel_Table.print_id.b(model.printId));
      return clause;
   }

   public final PrintPropertyModel newInstance() {
      return new PrintPropertyModel();
   }

   /**
    * An unknown column name propagates the IllegalArgumentException thrown by the table class.
    */
   public final a_2 getProperty(String columnName) {
      return PrintPropertyModel_Table.getProperty(columnName);
   }
}
