// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.internal.database;

import com.reactiveandroid.Model;
import com.reactiveandroid.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseConfig {
    final Class<?> databaseClass;
    final List<Class<? extends Model>> modelClasses;
    final List<Migration> migrations;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        modelClasses = builder.modelClasses;
        migrations = builder.migrations;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public static class Builder {
        private final Class<?> databaseClass;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private final List<Migration> migrations = new ArrayList<>();

        /**
         * databaseClass carries @Database with the file name and version.
         */
        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        @SafeVarargs
        public final Builder addModelClasses(Class<? extends Model>... modelClasses) {
            this.modelClasses.addAll(Arrays.asList(modelClasses));
            return this;
        }

        public Builder addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
