package cn.ixbetec.support.api.models.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.e.e.n;
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.v.a_2;
import com.raizlabs.android.dbflow.e.e.v.b_2;
import com.raizlabs.android.dbflow.f.g_2;
import com.raizlabs.android.dbflow.f.m.i;
import com.raizlabs.android.dbflow.f.m.j;

/**
 * Maps DialogObj to the `DialogObj` table. Column order in the SQL strings, ALL_COLUMN_PROPERTIES
 * and the bind methods must stay the same, because values are bound by position.
 */
public final class DialogObj_Table extends g_2<DialogObj> {

    public static final b_2<Integer> from_type = new b_2<Integer>(DialogObj.class, "from_type");

    public static final b_2<String> content = new b_2<String>(DialogObj.class, "content");

    public static final b_2<Long> time = new b_2<Long>(DialogObj.class, "time");

    public static final b_2<Long> dialogId = new b_2<Long>(DialogObj.class, "dialogId");

    public static final b_2<String> friendId = new b_2<String>(DialogObj.class, "friendId");

    /**
     * Same order as the CREATE and INSERT column lists below.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{from_type, content, time, dialogId, friendId};

    @Override
    public final Class<DialogObj> getModelClass() {
        return DialogObj.class;
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // Input goes through c() first, and the case labels use the backtick-quoted form. A name
        // that matches none of them ends in the exception.
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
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
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * start shifts every slot, so with start 0 the five values fill parameters 1 to 5 of the
     * INSERT.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DialogObj model, int start) {
        // The model field `from` is stored in the `from_type` column.
        statement.a(start + 1, model.from);
        statement.b(start + 2, model.content);
        statement.a(start + 3, model.time);
        statement.a(start + 4, model.dialogId);
        statement.b(start + 5, model.friendId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DialogObj model) {
        values.put("`from_type`", model.from);
        values.put("`content`", model.content);
        values.put("`time`", model.time);
        values.put("`dialogId`", model.dialogId);
        values.put("`friendId`", model.friendId);
    }

    /**
     * Slots 1 to 5 fill the SET list in column order, and slot 6 fills the WHERE key. Both read
     * model.dialogId, so an update always targets the row whose key equals the model's current
     * dialogId.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DialogObj model) {
        statement.a(1, model.from);
        statement.b(2, model.content);
        statement.a(3, model.time);
        statement.a(4, model.dialogId);
        statement.b(5, model.friendId);
        statement.a(6, model.dialogId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DialogObj model) {
        // The DELETE has a single parameter, the primary key.
        statement.a(1, model.dialogId);
    }

    @Override
    public final boolean exists(DialogObj model, i wrapper) {
        return q.b().a(DialogObj.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    /**
     * A row is identified by dialogId alone, so exists, update and delete all match on it.
     */
    @Override
    public final n getPrimaryConditionClause(DialogObj model) {
        n clause = n.k();
        clause.a(dialogId.a(model.dialogId));
        return clause;
    }

    @Override
    public final void loadFromCursor(j cursor, DialogObj model) {
        // Cursor lookups use unquoted column names, while ContentValues keys above use quoted
        // ones.
        model.from = cursor.c("from_type");
        model.content = cursor.e("content");
        model.time = cursor.d("time");
        model.dialogId = cursor.d("dialogId");
        model.friendId = cursor.e("friendId");
    }

    @Override
    public final DialogObj newInstance() {
        return new DialogObj();
    }

    public DialogObj_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run when the table is already present. dialogId is the primary
        // key, so two rows can never share an id.
        return "CREATE TABLE IF NOT EXISTS `DialogObj`(`from_type` INTEGER, `content` TEXT, `time` INTEGER, `dialogId` INTEGER, `friendId` TEXT, PRIMARY KEY(`dialogId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DialogObj`(`from_type`,`content`,`time`,`dialogId`,`friendId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DialogObj`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // dialogId appears twice, once in SET and once in WHERE, which matches the six slots bound
        // in bindToUpdateStatement.
        return "UPDATE `DialogObj` SET `from_type`=?,`content`=?,`time`=?,`dialogId`=?,`friendId`=? WHERE `dialogId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DialogObj` WHERE `dialogId`=?";
    }
}
