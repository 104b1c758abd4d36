// Stand-in for DBFlow 4 (not served): only the column-name quoting the _Table adapters call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || name.contains("`") || name.contains(".")) {
            return name;
        }
        return "`" + name + "`";
    }
}
