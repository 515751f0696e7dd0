// Part of the LiteOrm stand-in (litesuits orm): maps a class to its table by reflection.
// Table name: @Table or the class name; columns: every instance field that is not static, transient,
// synthetic or @Ignore, named by @Column or the field name. Key: the @PrimaryKey field, else a field
// named "id" or "_id" (numeric ones auto-increment). Fields of other types than number/boolean/char/
// String/byte[]/Date/enum are stored as a serialized BLOB when Serializable, else not stored.
package com.litesuits.orm.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class EntityTable {

    private static final ConcurrentHashMap<Class<?>, EntityTable> CACHE = new ConcurrentHashMap<>();

    public final Class<?> claxx;
    public final String name;
    public final List<Property> columns = new ArrayList<>();
    public Property key;

    public static final class Property {
        public final Field field;
        public final String column;
        final Kind kind;
        public boolean autoIncrement;

        Property(Field field, String column, Kind kind) {
            this.field = field;
            this.column = column;
            this.kind = kind;
        }
    }

    enum Kind { INT, LONG, SHORT, BYTE, FLOAT, DOUBLE, BOOLEAN, CHAR, STRING, BYTES, DATE, ENUM, SERIAL }

    public static EntityTable of(Class<?> claxx) {
        EntityTable t = CACHE.get(claxx);
        if (t == null) {
            t = new EntityTable(claxx);
            CACHE.put(claxx, t);
        }
        return t;
    }

    private EntityTable(Class<?> claxx) {
        this.claxx = claxx;
        Table table = claxx.getAnnotation(Table.class);
        this.name = table != null ? table.value() : claxx.getName().replace('.', '_').replace('$', '_');
        Property fallbackKey = null;
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                Kind kind = kindOf(f.getType());
                if (kind == null) {
                    continue;
                }
                Column col = f.getAnnotation(Column.class);
                String colName = col != null ? col.value() : f.getName();
                if (hasColumn(colName)) {
                    continue; // a subclass field of that name hides it
                }
                f.setAccessible(true);
                Property p = new Property(f, colName, kind);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && key == null) {
                    key = p;
                    p.autoIncrement = pk.value() == AssignType.AUTO_INCREMENT && isInteger(kind);
                } else if (fallbackKey == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                    fallbackKey = p;
                }
                columns.add(p);
            }
        }
        if (key == null && fallbackKey != null) {
            key = fallbackKey;
            key.autoIncrement = isInteger(key.kind);
        }
    }

    private boolean hasColumn(String colName) {
        for (Property p : columns) {
            if (p.column.equals(colName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInteger(Kind k) {
        return k == Kind.INT || k == Kind.LONG || k == Kind.SHORT || k == Kind.BYTE;
    }

    private static Kind kindOf(Class<?> t) {
        if (t == int.class || t == Integer.class) return Kind.INT;
        if (t == long.class || t == Long.class) return Kind.LONG;
        if (t == short.class || t == Short.class) return Kind.SHORT;
        if (t == byte.class || t == Byte.class) return Kind.BYTE;
        if (t == float.class || t == Float.class) return Kind.FLOAT;
        if (t == double.class || t == Double.class) return Kind.DOUBLE;
        if (t == boolean.class || t == Boolean.class) return Kind.BOOLEAN;
        if (t == char.class || t == Character.class) return Kind.CHAR;
        if (t == String.class || CharSequence.class == t) return Kind.STRING;
        if (t == byte[].class) return Kind.BYTES;
        if (Date.class.isAssignableFrom(t)) return Kind.DATE;
        if (t.isEnum()) return Kind.ENUM;
        if (Serializable.class.isAssignableFrom(t) || t.isInterface()) return Kind.SERIAL;
        return null;
    }

    private static String sqlType(Kind k) {
        switch (k) {
            case INT: case LONG: case SHORT: case BYTE: case BOOLEAN: case DATE:
                return "INTEGER";
            case FLOAT: case DOUBLE:
                return "REAL";
            case BYTES: case SERIAL:
                return "BLOB";
            default:
                return "TEXT";
        }
    }

    /** CREATE TABLE statement. */
    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        boolean first = true;
        if (key == null) {
            sb.append("_lite_rowid INTEGER PRIMARY KEY AUTOINCREMENT");
            first = false;
        }
        for (Property p : columns) {
            if (!first) sb.append(", ");
            first = false;
            sb.append(columnDef(p));
        }
        return sb.append(")").toString();
    }

    public String columnDef(Property p) {
        StringBuilder sb = new StringBuilder(p.column).append(' ').append(sqlType(p.kind));
        if (p == key) {
            sb.append(" PRIMARY KEY");
            if (p.autoIncrement) sb.append(" AUTOINCREMENT");
        } else {
            if (p.field.isAnnotationPresent(NotNull.class)) sb.append(" NOT NULL");
            if (p.field.isAnnotationPresent(Unique.class)) sb.append(" UNIQUE");
        }
        return sb.toString();
    }

    public Object getKeyValue(Object entity) {
        return key == null ? null : read(key, entity);
    }

    /** True when the key is auto-assigned and the object has none yet. */
    public boolean keyUnassigned(Object entity) {
        if (key == null || !key.autoIncrement) return false;
        Object v = read(key, entity);
        return v == null || ((Number) v).longValue() <= 0;
    }

    public void setKeyValue(Object entity, long id) {
        if (key == null || !key.autoIncrement) return;
        try {
            Class<?> t = key.field.getType();
            if (t == int.class || t == Integer.class) key.field.set(entity, (int) id);
            else if (t == long.class || t == Long.class) key.field.set(entity, id);
            else if (t == short.class || t == Short.class) key.field.set(entity, (short) id);
            else key.field.set(entity, (byte) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Property p, Object entity) {
        try {
            return p.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Column values of an object; the key is left out while it is still to be assigned. */
    public ContentValues toValues(Object entity) {
        ContentValues cv = new ContentValues();
        boolean skipKey = keyUnassigned(entity);
        for (Property p : columns) {
            if (p == key && skipKey) continue;
            Object v = read(p, entity);
            if (v == null) {
                cv.putNull(p.column);
                continue;
            }
            switch (p.kind) {
                case INT: cv.put(p.column, (Integer) v); break;
                case LONG: cv.put(p.column, (Long) v); break;
                case SHORT: cv.put(p.column, (Short) v); break;
                case BYTE: cv.put(p.column, (Byte) v); break;
                case FLOAT: cv.put(p.column, (Float) v); break;
                case DOUBLE: cv.put(p.column, (Double) v); break;
                case BOOLEAN: cv.put(p.column, ((Boolean) v) ? 1 : 0); break;
                case CHAR: cv.put(p.column, String.valueOf(v)); break;
                case STRING: cv.put(p.column, v.toString()); break;
                case BYTES: cv.put(p.column, (byte[]) v); break;
                case DATE: cv.put(p.column, ((Date) v).getTime()); break;
                case ENUM: cv.put(p.column, ((Enum<?>) v).name()); break;
                default: cv.put(p.column, serialize(v)); break;
            }
        }
        return cv;
    }

    @SuppressWarnings("unchecked")
    public <T> T fromCursor(Cursor c) {
        try {
            T obj = (T) newInstance();
            for (Property p : columns) {
                int i = c.getColumnIndex(p.column);
                if (i < 0 || c.isNull(i)) continue;
                Class<?> t = p.field.getType();
                Object v;
                switch (p.kind) {
                    case INT: v = c.getInt(i); break;
                    case LONG: v = c.getLong(i); break;
                    case SHORT: v = c.getShort(i); break;
                    case BYTE: v = (byte) c.getInt(i); break;
                    case FLOAT: v = c.getFloat(i); break;
                    case DOUBLE: v = c.getDouble(i); break;
                    case BOOLEAN: v = c.getInt(i) != 0; break;
                    case CHAR: String s = c.getString(i); v = s.isEmpty() ? '\0' : s.charAt(0); break;
                    case STRING: v = c.getString(i); break;
                    case BYTES: v = c.getBlob(i); break;
                    case DATE: v = t == java.sql.Date.class ? new java.sql.Date(c.getLong(i)) : new Date(c.getLong(i)); break;
                    case ENUM: v = enumValue(t, c.getString(i)); break;
                    default: v = deserialize(c.getBlob(i)); break;
                }
                p.field.set(obj, v);
            }
            return obj;
        } catch (Exception e) {
            throw new RuntimeException("LiteOrm: cannot read " + claxx.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        try {
            return Enum.valueOf((Class) t, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Object newInstance() throws Exception {
        try {
            Constructor<?> ctor = claxx.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> outer = claxx.getEnclosingClass();
            if (outer == null || Modifier.isStatic(claxx.getModifiers())) {
                throw e;
            }
            // an inner (non-static) class: built without an enclosing object
            Constructor<?> ctor = claxx.getDeclaredConstructor(outer);
            ctor.setAccessible(true);
            return ctor.newInstance((Object) null);
        }
    }

    private static byte[] serialize(Object v) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(v);
            oos.close();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Object deserialize(byte[] b) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(b));
            return ois.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
