// Stand-in for DBFlow 4 (not served): a column, or an expression over columns, as written into a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
