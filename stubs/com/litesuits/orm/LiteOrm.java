// Stand-in for LiteOrm (litesuits orm): an object store on android.database.sqlite. Each class is one table
// (see db.EntityTable for the mapping), made on first use and widened with new columns when the class grows.
// All values go to SQL as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.EntityTable;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LiteOrm implements DataBase {

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> checked = new HashSet<>();

    protected LiteOrm(Context context, String dbName) {
        // The version is fixed at 1 and onCreate and onUpgrade do nothing, so tables are only made
        // and widened in table(); LiteOrm itself takes a version and an upgrade listener through
        // its DataBaseConfig.
        this.helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One object per table, no relations followed. */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Same store; this stand-in keeps no relations between tables either. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    private EntityTable table(Class<?> claxx) {
        EntityTable t = EntityTable.of(claxx);
        synchronized (checked) {
            if (!checked.contains(claxx)) {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.execSQL(t.createSql());
                Set<String> have = new HashSet<>();
                Cursor c = db.rawQuery("PRAGMA table_info(" + t.name + ")", null);
                try {
                    int ni = c.getColumnIndex("name");
                    while (c.moveToNext()) {
                        have.add(c.getString(ni));
                    }
                } finally {
                    c.close();
                }
                for (EntityTable.Property p : t.columns) {
                    if (!have.contains(p.column) && p != t.key) {
                        db.execSQL("ALTER TABLE " + t.name + " ADD COLUMN " + p.column + " " + t.columnDef(p).substring(p.column.length() + 1)
                                .replace(" NOT NULL", "").replace(" UNIQUE", ""));
                    }
                }
                checked.add(claxx);
            }
        }
        return t;
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, ConflictAlgorithm.None);
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable t = table(entity.getClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = t.toValues(entity);
        long id;
        try {
            id = db.insertWithOnConflict(t.name, null, cv, conflictAlgorithm.getSqliteCode());
        } catch (android.database.SQLException e) {
            return -1;
        }
        if (id > 0 && t.keyUnassigned(entity)) {
            t.setKeyValue(entity, id);
        }
        return id;
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, ConflictAlgorithm.None);
    }

    @Override
    public <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (T e : collection) {
                if (insert(e, conflictAlgorithm) != -1) {
                    n++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    @Override
    public int update(Object entity) {
        return update(entity, ConflictAlgorithm.None);
    }

    /**
     * Writes the object over the row with its key. With {@link ConflictAlgorithm#Replace} an object that is
     * not stored yet is inserted, so the store ends holding the object as given.
     */
    @Override
    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        EntityTable t = table(entity.getClass());
        if (t.key == null || t.keyUnassigned(entity)) {
            if (conflictAlgorithm == ConflictAlgorithm.Replace) {
                return insert(entity, conflictAlgorithm) != -1 ? 1 : 0;
            }
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        Object key = t.getKeyValue(entity);
        if (key == null) {
            return 0;
        }
        int n;
        try {
            n = db.updateWithOnConflict(t.name, t.toValues(entity), t.key.column + "=?",
                    new String[]{String.valueOf(key)}, conflictAlgorithm.getSqliteCode());
        } catch (android.database.SQLException e) {
            return 0;
        }
        if (n == 0 && conflictAlgorithm == ConflictAlgorithm.Replace) {
            n = insert(entity, conflictAlgorithm) != -1 ? 1 : 0;
        }
        return n;
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, ConflictAlgorithm.None);
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (T e : collection) {
                n += update(e, conflictAlgorithm);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable t = table(qb.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(t.name, null, qb.getWhere(), qb.getWhereArgs(), null, null, null);
        try {
            while (c.moveToNext()) {
                list.add(t.<T>fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Deletes by key; a class without key has the row deleted whose every column equals the object's. */
    @Override
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        if (entity instanceof WhereBuilder) {
            return delete((WhereBuilder) entity);
        }
        if (entity instanceof Collection) {
            return delete((Collection<?>) entity);
        }
        EntityTable t = table(entity.getClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        if (t.key != null) {
            Object key = t.getKeyValue(entity);
            if (key == null) {
                return 0;
            }
            return db.delete(t.name, t.key.column + "=?", new String[]{String.valueOf(key)});
        }
        ContentValues cv = t.toValues(entity);
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        for (String col : cv.keySet()) {
            if (where.length() > 0) where.append(" AND ");
            Object v = cv.get(col);
            if (v == null) {
                where.append(col).append(" IS NULL");
            } else if (v instanceof byte[]) {
                where.append("1"); // blobs are not compared
            } else {
                where.append(col).append("=?");
                args.add(String.valueOf(v));
            }
        }
        if (where.length() == 0) {
            return 0;
        }
        return db.delete(t.name, where.toString(), args.toArray(new String[0]));
    }

    @Override
    public <T> int delete(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (T e : collection) {
                n += delete(e);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    @Override
    public int delete(WhereBuilder where) {
        EntityTable t = table(where.getTableClass());
        return helper.getWritableDatabase().delete(t.name, where.getWhere(), where.getWhereArgs());
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        EntityTable t = table(claxx);
        return helper.getWritableDatabase().delete(t.name, "1", null);
    }
}
