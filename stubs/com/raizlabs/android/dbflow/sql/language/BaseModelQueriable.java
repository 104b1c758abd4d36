// Stand-in for DBFlow 4 (not served): runs a built query on its table's database and loads rows through the table's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {
    private final Class<TModel> table;

    BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    abstract void appendQuery(StringBuilder query, List<Object> args);

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    private DatabaseStatement compile(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        // Condition values are collected here and bound as typed arguments, whereas DBFlow's
        // Operator writes each value into the SQL text itself.
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return wrapper.compileStatement(query.toString(), args.toArray());
    }

    public List<TModel> queryList() {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(query.toString(), args.toArray())) {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public TModel querySingle() {
        List<TModel> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        DatabaseStatement statement = compile(wrapper);
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        DatabaseStatement statement = compile(database());
        try {
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
