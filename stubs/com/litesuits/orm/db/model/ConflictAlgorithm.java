// Stand-in for LiteOrm's ConflictAlgorithm (litesuits orm): what SQLite does on a constraint conflict.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    None(SQLiteDatabase.CONFLICT_NONE, ""),
    Rollback(SQLiteDatabase.CONFLICT_ROLLBACK, " OR ROLLBACK"),
    Abort(SQLiteDatabase.CONFLICT_ABORT, " OR ABORT"),
    Fail(SQLiteDatabase.CONFLICT_FAIL, " OR FAIL"),
    Ignore(SQLiteDatabase.CONFLICT_IGNORE, " OR IGNORE"),
    Replace(SQLiteDatabase.CONFLICT_REPLACE, " OR REPLACE");

    private final int sqliteCode;
    private final String sql;

    ConflictAlgorithm(int sqliteCode, String sql) {
        this.sqliteCode = sqliteCode;
        this.sql = sql;
    }

    /** The SQLiteDatabase.CONFLICT_* constant. */
    public int getSqliteCode() {
        return sqliteCode;
    }

    /** The " OR ..." clause for INSERT/UPDATE. */
    public String getAlgorithm() {
        return sql;
    }
}
