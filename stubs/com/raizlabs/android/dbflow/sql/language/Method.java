// Stand-in for DBFlow 4 (not served): an SQL function over columns, here COUNT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Number> {
    private final String query;

    public Method(String methodName, IProperty... properties) {
        super(null, methodName);
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.getQuery());
        }
        query = methodName + "(" + (properties.length == 0 ? "*" : columns) + ")";
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
