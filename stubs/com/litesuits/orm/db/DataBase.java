// Stand-in for LiteOrm's DataBase interface (litesuits orm): the object store operations the app calls.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only insert, update, query and delete are declared; LiteOrm's DataBase also has save, queryById
 * and queryCount.
 */
public interface DataBase {

    /** Inserts one object; returns its row id, or -1 when it could not be inserted. */
    long insert(Object entity);

    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    /** Inserts each object; returns how many were inserted. */
    <T> int insert(Collection<T> collection);

    <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    /** Writes an object over its stored row (found by key); returns the rows changed. */
    int update(Object entity);

    int update(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int update(Collection<T> collection);

    <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    <T> ArrayList<T> query(Class<T> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> qb);

    /** Deletes an object's row; returns the rows deleted. */
    int delete(Object entity);

    <T> int delete(Collection<T> collection);

    int delete(WhereBuilder where);

    <T> int deleteAll(Class<T> claxx);
}
