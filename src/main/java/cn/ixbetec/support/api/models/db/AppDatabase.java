/*
 * Holds the database name and schema version as shared constants.
 */
package cn.ixbetec.support.api.models.db;

public class AppDatabase {
    public static final String NAME = "IxbeTecV2";
    public static final int VERSION = 100;
}
