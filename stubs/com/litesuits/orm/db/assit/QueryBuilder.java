// Stand-in for LiteOrm's QueryBuilder (litesuits orm): builds a SELECT over one class's table.
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.EntityTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only IN conditions are built here; LiteOrm's QueryBuilder also sets order, limit and columns.
 */
public class QueryBuilder<T> {

    private final Class<T> claxx;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder(Class<T> claxx) {
        this.claxx = claxx;
    }

    public static <T> QueryBuilder<T> create(Class<T> claxx) {
        return new QueryBuilder<>(claxx);
    }

    public Class<T> getQueryClass() {
        return claxx;
    }

    /** Adds "column IN (?, ...)" (ANDed with what is there), the values going as parameters. */
    public QueryBuilder<T> whereIn(String column, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args.add(values[i]);
        }
        where.append(")");
        return this;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return WhereBuilder.toStrings(args.toArray());
    }

    public String getTableName() {
        return EntityTable.of(claxx).name;
    }
}
