// Stand-in for DBFlow 4 (not served): a table column; its comparisons become bound conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String query;

    public Property(Class<?> table, String columnName) {
        this.query = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return query;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(this, "=", value);
    }

    public Operator<T> lessThan(T value) {
        return new Operator<>(this, "<", value);
    }
}
