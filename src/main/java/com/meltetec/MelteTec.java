package com.meltetec;

import android.database.sqlite.SQLiteDatabase;

import com.meltetec.internal.database.DatabaseConfig;
import com.meltetec.internal.database.DatabaseHelper;
import com.meltetec.internal.database.TableInfo;

import java.util.HashMap;
import java.util.Map;

public final class MelteTec {
    /**
     * One open helper per database class. Databases open on first use, not in init.
     */
    private static final Map<Class<?>, DatabaseHelper> databases = new HashMap<>();

    private MelteTec() {
    }

    public static synchronized void init(ReActiveConfig config) {
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            databases.put(databaseConfig.getDatabaseClass(), new DatabaseHelper(config.context, databaseConfig));
        }
    }

    /**
     * The database that holds the table of modelClass, found from its @Table(database=...).
     */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        return databases.get(TableInfo.of(modelClass).getDatabaseClass()).getWritableDatabase();
    }
}
