package com.ss.android.socialbase.downloader.util;

import com.valdevan.games.free.merge.building.android.StringFog;

public class SqlUtils {
    public static StringBuilder appendQuoted(StringBuilder s, String value) {
        s.append('"');
        s.append(value);
        s.append('"');
        return s;
    }

    public static StringBuilder appendKeyValue(StringBuilder s, String key, String value) {
        s.append(key);
        s.append(StringFog.decrypt(""));
        s.append(value);
        s.append('"');
        return s;
    }

    public static StringBuilder appendQuotedList(StringBuilder s, String[] values) {
        int num = values.length;
        for (int i = 0; i < num; i++) {
            s.append('"');
            s.append(values[i]);
            s.append('"');
            if (i < num - 1) {
                s.append(',');
            }
        }
        return s;
    }

    public static StringBuilder appendPlaceholders(StringBuilder s, int numberOfColumns) {
        for (int i = 0; i < numberOfColumns; i++) {
            if (i < numberOfColumns - 1) {
                s.append(StringFog.decrypt(""));
            } else {
                s.append('?');
            }
        }
        return s;
    }

    public static StringBuilder appendColumns(StringBuilder s, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            appendQuoted(s, columns[i]).append(StringFog.decrypt(""));
            if (i < columns.length - 1) {
                s.append(',');
            }
        }
        return s;
    }

    public static StringBuilder appendKeyValues(StringBuilder s, String key, String[] values) {
        for (int i = 0; i < values.length; i++) {
            appendKeyValue(s, key, values[i]).append(StringFog.decrypt(""));
            if (i < values.length - 1) {
                s.append(',');
            }
        }
        return s;
    }

    public static String buildInsertSql(String insertCommand, String table, String[] columns) {
        StringBuilder sql = new StringBuilder(insertCommand);
        sql.append('"');
        sql.append(table);
        sql.append('"');
        sql.append(StringFog.decrypt(""));
        // 拼接列
        appendQuotedList(sql, columns);
        sql.append(StringFog.decrypt(""));
        // 拼接点位符
        appendPlaceholders(sql, columns.length);
        sql.append(')');
        return sql.toString();
    }

    public static String buildUpdateSql(String table, String[] whereColumns) {
        String quotedTable = '"' + table + '"';
        StringBuilder sql = new StringBuilder(StringFog.decrypt(""));
        // table名
        sql.append(quotedTable);
        if (whereColumns != null && whereColumns.length > 0) {
            sql.append(StringFog.decrypt(""));
            appendKeyValues(sql, quotedTable, whereColumns);
        }
        return sql.toString();
    }

    public static String buildSelectSql(String table, String[] selectColumns, String[] whereColumns) {
        String quotedTable = '"' + table + '"';
        StringBuilder sql = new StringBuilder(StringFog.decrypt(""));
        // table名
        sql.append(quotedTable);
        sql.append(StringFog.decrypt(""));
        appendColumns(sql, selectColumns);
        if (whereColumns != null && whereColumns.length > 0) {
            sql.append(StringFog.decrypt(""));
            appendKeyValues(sql, quotedTable, whereColumns);
        }
        return sql.toString();
    }
}
