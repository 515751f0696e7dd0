/*
 * Gives the whole app one shared LiteOrm database, named DB_NAME and opened with the App instance
 * as its context.
 */
package com.galsalio.galsalio.data.db;

import com.galsalio.galsalio.base.App;
import com.litesuits.orm.LiteOrm;

/**
 * The app's one LiteOrm database (downloads, records, notices, feedback).
 */
public class LiteOrmHelper {
    private static final String DB_NAME = "galsalio.db";
    private static volatile LiteOrm liteOrm;

    public static LiteOrm getInstance() {
        // Double-checked locking creates the instance at most once even under concurrent first
        // calls. volatile ensures other threads see the finished object, not a half-built one.
        if (liteOrm == null) {
            synchronized (LiteOrmHelper.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(App.getInstance(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }
}
