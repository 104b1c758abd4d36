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
 * Binds StatisticsExposureInfo to its table. Column order is id, event_id, mid, from, module, and
 * every bind index below depends on it.
 */
public final class StatisticsExposureInfo_Table extends g_2<StatisticsExposureInfo> {

    public static final b_2<Integer> id = new b_2<Integer>(StatisticsExposureInfo.class, "id");
    public static final b_2<String> event_id = new b_2<String>(StatisticsExposureInfo.class, "event_id");
    public static final b_2<String> mid = new b_2<String>(StatisticsExposureInfo.class, "mid");
    public static final b_2<Integer> from = new b_2<Integer>(StatisticsExposureInfo.class, "from");
    public static final b_2<Integer> module = new b_2<Integer>(StatisticsExposureInfo.class, "module");

    /**
     * Same order as the columns in the creation query.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, event_id, mid, from, module};

    public StatisticsExposureInfo_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<StatisticsExposureInfo> getModelClass() {
        return StatisticsExposureInfo.class;
    }

    @Override
    public String getTableName() {
        return "`StatisticsExposureInfo`";
    }

    @Override
    public b_2 getProperty(String quoted) {
        // Cases are backtick-quoted column names. Any name that matches none of them after the
        // call above throws IllegalArgumentException.
        quoted = com.raizlabs.android.dbflow.e.c_2.c(quoted);
        switch (quoted) {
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
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, StatisticsExposureInfo model, int start) {
        // Indices run from start+1 to start+4. With start 0 they fill the four placeholders of the
        // insert query. With start 1 (from bindToStatement) they fill positions 2 to 5, after id.
        statement.b(start + 1, model.getEventId());
        statement.b(start + 2, model.getMid());
        statement.a(start + 3, model.getFrom());
        statement.a(start + 4, model.getModule());
    }

    @Override
    public void bindToContentValues(ContentValues values, StatisticsExposureInfo model) {
        // ContentValues carry id here. bindToInsertValues leaves it out, so an insert lets the
        // database pick it.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public void bindToStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, StatisticsExposureInfo model) {
        // The compiled statement takes id at position 1 and the other four columns at 2 to 5.
        statement.a(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToInsertValues(ContentValues values, StatisticsExposureInfo model) {
        values.put("`event_id`", model.getEventId());
        values.put("`mid`", model.getMid());
        values.put("`from`", model.getFrom());
        values.put("`module`", model.getModule());
    }

    @Override
    public void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, StatisticsExposureInfo model) {
        // Fills the single placeholder of the delete query with the row's id.
        statement.a(1, model.getId());
    }

    @Override
    public void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, StatisticsExposureInfo model) {
        // Six placeholders: id at 1 in SET, the fields at 2 to 5, and id again at 6 in WHERE. The
        // row therefore keeps its own id.
        statement.a(1, model.getId());
        statement.b(2, model.getEventId());
        statement.b(3, model.getMid());
        statement.a(4, model.getFrom());
        statement.a(5, model.getModule());
        statement.a(6, model.getId());
    }

    @Override
    public boolean exists(StatisticsExposureInfo model, i wrapper) {
        // Ids of 0 or less count as not stored without running a query.
        return model.getId() > 0 && q.b().a(StatisticsExposureInfo.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    @Override
    public final n getPrimaryConditionClause(StatisticsExposureInfo model) {
        n clause = n.k();
        clause.a(id.a(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so AUTOINCREMENT assigns it. updateAutoIncrement then writes the new
        // value back to the model.
        return "INSERT INTO `StatisticsExposureInfo`(`event_id`,`mid`,`from`,`module`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `StatisticsExposureInfo`(`id`,`event_id`,`mid`,`from`,`module`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsExposureInfo` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsExposureInfo` SET `id`=?,`event_id`=?,`mid`=?,`from`=?,`module`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // from is backtick-quoted because FROM is an SQL keyword.
        return "CREATE TABLE IF NOT EXISTS `StatisticsExposureInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `mid` TEXT, `from` INTEGER, `module` INTEGER)";
    }

    @Override
    public final void loadFromCursor(j cursor, StatisticsExposureInfo model) {
        model.setId(cursor.c("id"));
        model.setEventId(cursor.e("event_id"));
        model.setMid(cursor.e("mid"));
        model.setFrom(cursor.c("from"));
        model.setModule(cursor.c("module"));
    }

    @Override
    public final void updateAutoIncrement(StatisticsExposureInfo model, Number id) {
        // The stored id is an int, so the value is taken through intValue.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(StatisticsExposureInfo model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final StatisticsExposureInfo newInstance() {
        return new StatisticsExposureInfo();
    }

    @Override
    public final com.raizlabs.android.dbflow.e.h.c_2<StatisticsExposureInfo> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.e.h.a_2<StatisticsExposureInfo>();
    }
}
