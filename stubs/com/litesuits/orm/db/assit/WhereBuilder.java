// Stand-in for LiteOrm's WhereBuilder (litesuits orm): a WHERE clause with "?" placeholders and its values
// for one class's table (used by DataBase.delete(WhereBuilder)).
package com.litesuits.orm.db.assit;

/**
 * This stub only holds a finished clause; LiteOrm's WhereBuilder also builds one through equals,
 * and, or.
 */
public class WhereBuilder {

    private final Class<?> tableClass;
    private final String where;
    private final Object[] whereArgs;

    public WhereBuilder(Class<?> tableClass, String where, Object[] whereArgs) {
        this.tableClass = tableClass;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return toStrings(whereArgs);
    }

    static String[] toStrings(Object[] values) {
        if (values == null) {
            return null;
        }
        String[] s = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            s[i] = v == null ? null : (v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : String.valueOf(v));
        }
        return s;
    }
}
