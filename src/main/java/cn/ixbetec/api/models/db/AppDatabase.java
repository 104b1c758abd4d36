/*
 * Holds the database name and version number as shared constants.
 */
package cn.ixbetec.api.models.db;

public class AppDatabase {
    public static final String NAME = "IxbeTecV2";

    public static final int VERSION = 100;
}
