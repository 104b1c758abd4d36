// Stand-in for DBFlow 4 (not served): base of the app's GeneratedDatabaseHolder, which registers each database definition.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {
    final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForTableMap = new LinkedHashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTableMap.put(table, databaseDefinition);
        databaseDefinitionMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }
}
