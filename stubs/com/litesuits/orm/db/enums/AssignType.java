// Stand-in for LiteOrm's AssignType (litesuits orm): who gives a primary key its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The object carries its own key value. */
    BY_MYSELF,
    /** SQLite assigns an increasing integer key on insert. */
    AUTO_INCREMENT
}
