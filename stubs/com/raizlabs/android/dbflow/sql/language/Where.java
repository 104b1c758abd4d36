// Stand-in for DBFlow 4 (not served): the WHERE, GROUP BY, HAVING and ORDER BY parts of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {
    private final From<TModel> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final ConditionGroup having = ConditionGroup.clause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<TModel> from) {
        super(from.getTable());
        this.from = from;
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property.getQuery());
        }
        return this;
    }

    public Where<TModel> having(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            having.and(condition);
        }
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        from.appendQuery(query, args);
        if (conditions.size() > 0) {
            conditions.appendConditionToQuery(query.append(" WHERE "), args);
        }
        if (!groupBy.isEmpty()) {
            query.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (having.size() > 0) {
            having.appendConditionToQuery(query.append(" HAVING "), args);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
    }
}
