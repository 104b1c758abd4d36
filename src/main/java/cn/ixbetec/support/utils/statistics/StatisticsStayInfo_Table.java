package cn.ixbetec.support.utils.statistics;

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
 * DBFlow adapter for StatisticsStayInfo. Every bind method must use the same column order as the
 * SQL strings below.
 */
public final class StatisticsStayInfo_Table extends g_2<StatisticsStayInfo> {

    /**
     * Primary key for the model
     */
    public static final b_2<Integer> id = new b_2<>(StatisticsStayInfo.class, "id");

    public static final b_2<String> event_id = new b_2<>(StatisticsStayInfo.class, "event_id");

    public static final b_2<String> mid = new b_2<>(StatisticsStayInfo.class, "mid");

    /**
     * `from` is an SQL keyword, so every SQL string and ContentValues key puts this column in
     * backquotes.
     */
    public static final b_2<Integer> from = new b_2<>(StatisticsStayInfo.class, "from");

    public static final b_2<Integer> module = new b_2<>(StatisticsStayInfo.class, "module");

    public static final b_2<Integer> time = new b_2<>(StatisticsStayInfo.class, "time");

    /**
     * This order matches the columns in getCreationQuery; id comes first.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, event_id, mid, from, module, time};

    public StatisticsStayInfo_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final com.raizlabs.android.dbflow.e.h.c_2<StatisticsStayInfo> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.e.h.a_2<>();
    }

    @Override
    public final Class<StatisticsStayInfo> getModelClass() {
        return StatisticsStayInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`StatisticsStayInfo`";
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, StatisticsStayInfo model) {
        values.put("`event_id`", model.getEventId());
        values.put("`mid`", model.getMid());
        values.put("`from`", model.getFrom());
        values.put("`module`", model.getModule());
        values.put("`time`", model.getTime());
    }

    @Override
    public final void bindToContentValues(ContentValues values, StatisticsStayInfo model) {
        // id is included here, so a full-row write keeps the model's existing key.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.f.m.g_2 sqLiteStatement, StatisticsStayInfo model) {
        // id takes position 1. Passing start 1 then puts event_id at 2 and time at 6, which fills
        // all six placeholders of getCompiledStatementQuery.
        sqLiteStatement.a(1, model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 sqLiteStatement, StatisticsStayInfo model, int start) {
        // Positions are start+1 to start+5. With start 0 they fill the five placeholders of
        // getInsertStatementQuery.
        sqLiteStatement.b(start + 1, model.getEventId());
        sqLiteStatement.b(start + 2, model.getMid());
        sqLiteStatement.a(start + 3, model.getFrom());
        sqLiteStatement.a(start + 4, model.getModule());
        sqLiteStatement.a(start + 5, model.getTime());
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 sqLiteStatement, StatisticsStayInfo model) {
        // Positions 1 to 6 are the SET values and 7 is the WHERE id. Both use the same id, so an
        // update never moves a row to a new key.
        sqLiteStatement.a(1, model.getId());
        sqLiteStatement.b(2, model.getEventId());
        sqLiteStatement.b(3, model.getMid());
        sqLiteStatement.a(4, model.getFrom());
        sqLiteStatement.a(5, model.getModule());
        sqLiteStatement.a(6, model.getTime());
        sqLiteStatement.a(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 sqLiteStatement, StatisticsStayInfo model) {
        sqLiteStatement.a(1, model.getId());
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so a schema change made here won't
        // reach databases that already exist.
        return "CREATE TABLE IF NOT EXISTS `StatisticsStayInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `mid` TEXT, `from` INTEGER, `module` INTEGER, `time` INTEGER)";
    }

    @Override
    public final Number getAutoIncrementingId(StatisticsStayInfo model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getInsertStatementQuery() {
        // No id column here, unlike getCompiledStatementQuery, so the insert binding starts at
        // event_id.
        return "INSERT INTO `StatisticsStayInfo`(`event_id`,`mid`,`from`,`module`,`time`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `StatisticsStayInfo`(`id`,`event_id`,`mid`,`from`,`module`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsStayInfo` SET `id`=?,`event_id`=?,`mid`=?,`from`=?,`module`=?,`time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsStayInfo` WHERE `id`=?";
    }

    @Override
    public final void updateAutoIncrement(StatisticsStayInfo model, Number id) {
        // This writes the assigned row id back to the model, so later update, delete and exists
        // calls can find the row.
        model.setId(id.intValue());
    }

    @Override
    public final StatisticsStayInfo newInstance() {
        return new StatisticsStayInfo();
    }

    @Override
    public final n getPrimaryConditionClause(StatisticsStayInfo model) {
        n clause = n.k();
        clause.a(id.a(model.getId()));

        return clause;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        String name = com.raizlabs.android.dbflow.e.c_2.c(columnName);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`event_id`": {
                return event_id;
            }
            case "`mid`": {
                return mid;
            }
            case "`from`": {
                return from;
            }
            case "`module`": {
                return module;
            }
            case "`time`": {
                return time;
            }
            default: {
                // Unknown column names throw instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final boolean exists(StatisticsStayInfo model, i wrapper) {
        // An id of 0 or less counts as unsaved, and the query is skipped.
        return model.getId() > 0 && q.b().a(StatisticsStayInfo.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    @Override
    public final void loadFromCursor(j cursor, StatisticsStayInfo model) {
        model.setId(cursor.c("id"));
        model.setEventId(cursor.e("event_id"));
        model.setMid(cursor.e("mid"));
        model.setFrom(cursor.c("from"));
        model.setModule(cursor.c("module"));
        // Each column in getCreationQuery needs a setter call here, or that field stays at its
        // default.
        model.setTime(cursor.c("time"));
    }
}
