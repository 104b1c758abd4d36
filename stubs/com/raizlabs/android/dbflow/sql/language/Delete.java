// Stand-in for DBFlow 4 (not served): DELETE FROM a table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static void table(Class<?> table) {
        new Delete().from(table).execute();
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("DELETE ", table);
    }
}
