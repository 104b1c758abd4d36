/*
 * Maps AccountObj to the SQLite table `AccountObj` for DBFlow. It declares one Property per
 * column, supplies the create, insert, update and delete SQL, binds model values to those
 * statements' placeholders, and copies cursor rows back into models. ALL_COLUMN_PROPERTIES, the
 * insert and update SQL and the bind methods all share the same column order, so adding or moving
 * a column means changing all of them together. Rows are identified only by user_id, which
 * getPrimaryConditionClause, exists and the update and delete WHERE clauses all use.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AccountObj_Table extends ModelAdapter<AccountObj> {
    /**
     * Primary Key
     */
    public static final Property<String> user_id = new Property<>(AccountObj.class, "user_id");

    public static final Property<String> user_name = new Property<>(AccountObj.class, "user_name");

    public static final Property<String> user_account = new Property<>(AccountObj.class, "user_account");

    public static final Property<String> user_avator = new Property<>(AccountObj.class, "user_avator");

    public static final Property<Integer> user_type = new Property<>(AccountObj.class, "user_type");

    public static final Property<Long> user_date = new Property<>(AccountObj.class, "user_date");

    /**
     * Lists the columns in the same order as the INSERT column list; getAllColumnProperties
     * returns this same shared array, not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {user_id, user_name, user_account, user_avator, user_type, user_date};

    public AccountObj_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Adds backticks to the name when needed before matching, so both "user_id" and "`user_id`"
     * resolve to user_id. Any name that is not one of the six columns throws
     * IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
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

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<AccountObj> getModelClass() {
        return AccountObj.class;
    }

    /**
     * Binds the six columns in INSERT order, shifted by the offset start. With start 0, user_id
     * goes to placeholder 1 and user_date to placeholder 6. type and updateDate are bound as
     * longs, and null strings are bound as SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final AccountObj model, final int start) {
        statement.bindStringOrNull(1 + start, model.getUserid());
        statement.bindStringOrNull(1 + start + 1, model.getUsername());
        statement.bindStringOrNull(1 + start + 2, model.getUseraccount());
        statement.bindStringOrNull(1 + start + 3, model.getAvator());
        statement.bindLong(1 + start + 4, model.getType());
        statement.bindLong(1 + start + 5, model.getUpdateDate());
    }

    /**
     * The keys keep the same backticks as the SQL, so the ContentValues names match the quoted
     * column names.
     */
    @Override
    public final void bindToInsertValues(final android.content.ContentValues values, final AccountObj model) {
        values.put("`user_id`", model.getUserid());
        values.put("`user_name`", model.getUsername());
        values.put("`user_account`", model.getUseraccount());
        values.put("`user_avator`", model.getAvator());
        values.put("`user_type`", model.getType());
        values.put("`user_date`", model.getUpdateDate());
    }

    /**
     * The single placeholder is the user_id in getDeleteStatementQuery's WHERE clause.
     */
    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final AccountObj model) {
        statement.bindStringOrNull(1, model.getUserid());
    }

    /**
     * Binds seven placeholders. Placeholders 1 to 6 fill the SET list in column order, and 7 fills
     * the WHERE clause. The row is matched by the model's current userid, which is also written
     * back unchanged.
     */
    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final AccountObj model) {
        statement.bindStringOrNull(1, model.getUserid());
        statement.bindStringOrNull(2, model.getUsername());
        statement.bindStringOrNull(3, model.getUseraccount());
        statement.bindStringOrNull(4, model.getAvator());
        statement.bindLong(5, model.getType());
        statement.bindLong(6, model.getUpdateDate());
        statement.bindStringOrNull(7, model.getUserid());
    }

    /**
     * Counts the rows that match the primary-key clause and reports true when at least one exists.
     */
    @Override
    public final boolean exists(final AccountObj model, final DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(AccountObj.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(final AccountObj model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(user_id.eq(model.getUserid()));
        return clause;
    }

    /**
     * The PRIMARY KEY on user_id means two rows with the same non-null id cannot both exist, so a
     * plain INSERT of a duplicate id fails.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AccountObj`(`user_id` TEXT, `user_name` TEXT, `user_account` TEXT, `user_avator` TEXT, `user_type` INTEGER, `user_date` INTEGER, PRIMARY KEY(`user_id`))";
    }

    /**
     * Reads each value by column name rather than position. A NULL or missing column leaves null
     * in a string field and 0 in type or updateDate.
     */
    @Override
    public final void loadFromCursor(final FlowCursor cursor, final AccountObj model) {
        model.setUserid(cursor.getStringOrDefault("user_id"));
        model.setUsername(cursor.getStringOrDefault("user_name"));
        model.setUseraccount(cursor.getStringOrDefault("user_account"));
        model.setAvator(cursor.getStringOrDefault("user_avator"));
        model.setType(cursor.getIntOrDefault("user_type"));
        model.setUpdateDate(cursor.getLongOrDefault("user_date"));
    }

    /**
     * Creates the empty model that loadFromCursor then fills.
     */
    @Override
    public final AccountObj newInstance() {
        return new AccountObj();
    }

    @Override
    public final String getTableName() {
        return "`AccountObj`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AccountObj`(`user_id`,`user_name`,`user_account`,`user_avator`,`user_type`,`user_date`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AccountObj` SET `user_id`=?,`user_name`=?,`user_account`=?,`user_avator`=?,`user_type`=?,`user_date`=? WHERE `user_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AccountObj` WHERE `user_id`=?";
    }
}
