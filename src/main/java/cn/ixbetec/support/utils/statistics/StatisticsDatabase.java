/*
 * Name and schema version constants for the statistics SQLite database.
 */
package cn.ixbetec.support.utils.statistics;

/**
 * 功能描述：统计数据库
 */
public class StatisticsDatabase {
    public static final String NAME = "IxbeTecStatistics";

    public static final int VERSION = 1;
}
