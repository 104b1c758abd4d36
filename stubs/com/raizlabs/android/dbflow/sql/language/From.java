// Stand-in for DBFlow 4 (not served): "SELECT ... FROM table" or "DELETE FROM table", refined by where/groupBy/orderBy.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {
    private final String head;

    From(String head, Class<TModel> table) {
        super(table);
        this.head = head;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(head).append("FROM ").append(FlowManager.getModelAdapter(getTable()).getTableName());
    }
}
