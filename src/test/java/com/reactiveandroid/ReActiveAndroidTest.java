/*
 * Robolectric tests for the app's local SQLite store built on ReActiveAndroid. One test saves,
 * queries, updates and deletes rows through the Model API and Smart's static helpers. The other
 * writes a version-1 file directly with a plain SQLiteOpenHelper and checks that the library
 * upgrades it to version 3 without losing the stored row. The second test only works because its
 * file name, MerilCardioDB.db, is the one the registered database opens.
 */
package com.reactiveandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.internal.database.TableInfo;
import com.reactiveandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.DatabaseManager.*;

@RunWith(RobolectricTestRunner.class)
public class ReActiveAndroidTest {
    /**
     * The tables of version 1; TabSchemeMaster and TabProductData are left out, and the migration
     * test checks that both exist after the upgrade.
     */
    private static final List<Class<? extends Model>> V1_TABLES = Arrays.asList(TabHospitalMaster.class,
            TabSalesPersonMaster.class, TabDoctorMaster.class, TabProductMaster.class, TabProductUnitsMaster.class,
            TabUnitOfMeasureMaster.class, TabConsumptionTypeMaster.class, TabSaveConsumptionEntry.class);

    /**
     * Builds an unsaved entry with fixed itemId 7 and schemeID 3, which the assertions check after
     * a round trip through the database.
     */
    private static TabSaveConsumptionEntry entry(String itemName, boolean isSync) {
        TabSaveConsumptionEntry entry = new TabSaveConsumptionEntry();
        entry.setItemName(itemName);
        entry.setItemId(7);
        entry.setSync(isSync);
        entry.setSchemeID(3);
        return entry;
    }

    // The database is the one MyApplication registers; Smart's wrappers are what the screens call.
    @Test
    public void saveAllSelectUpdateDeleteThroughSmart() {
        // saveAll inserts both rows in one call; the assertions then read them back by position
        // and by a raw where clause.
        TabHospitalMaster.saveAll(TabHospitalMaster.class, Arrays.asList(
                new TabHospitalMaster(1, "City Hospital", "Road 1", "Gujarat", "Surat"),
                new TabHospitalMaster(2, "Care Clinic", "Road 2", "Kerala", "Kochi")));
        List<TabHospitalMaster> hospitals = Select.from(TabHospitalMaster.class).fetch();
        assertEquals(2, hospitals.size());
        // Fetched rows carry their primary key in Id; index 0 is the first hospital inserted.
        assertNotNull(hospitals.get(0).Id);
        assertEquals("Surat", hospitals.get(0).city);
        TabHospitalMaster second = Select.from(TabHospitalMaster.class).where("distributorid=2").fetch().get(0);
        assertEquals("Care Clinic", second.distributorname);
        assertEquals("Kerala", second.state);

        TabSaveConsumptionEntry first = entry("Stent", false);
        first.save();
        entry("Balloon", true).save();
        // The first save assigns the id that the later Smart.Update and Smart.Delete calls
        // address.
        assertNotNull(first.getId());
        first.setPatientName("Ravi");
        // Saving the same object again updates its row instead of inserting a new one, as the
        // total count of 2 below shows.
        first.save();
        // isSync is stored as 0 or 1, so "isSync=0" matches only the entry saved with false.
        List<TabSaveConsumptionEntry> unsynced = Smart.Select("isSync=0", TabSaveConsumptionEntry.class);
        assertEquals(1, unsynced.size());
        assertEquals("Ravi", unsynced.get(0).getPatientName());
        assertEquals(7, unsynced.get(0).getItemId());
        assertEquals(3, unsynced.get(0).getSchemeID());
        assertEquals(2, Select.from(TabSaveConsumptionEntry.class).fetch().size());

        // Smart.Update takes the where clause, the table class and a raw SET clause; afterwards no
        // unsynced row remains.
        Smart.Update("Id=" + first.getId(), TabSaveConsumptionEntry.class, "isSync=1");
        assertTrue(Smart.Select("isSync=0", TabSaveConsumptionEntry.class).isEmpty());
        Smart.Delete("Id=" + first.getId(), TabSaveConsumptionEntry.class);
        List<TabSaveConsumptionEntry> left = Select.from(TabSaveConsumptionEntry.class).fetch();
        assertEquals(1, left.size());
        assertEquals("Balloon", left.get(0).getItemName());

        // A new sync empties the masters but keeps the consumption entries.
        Smart.DeleteAllTableData();
        assertTrue(Select.from(TabHospitalMaster.class).fetch().isEmpty());
        assertEquals(1, Select.from(TabSaveConsumptionEntry.class).fetch().size());
        // Deleting through the model removes the last entry by its id, leaving the table empty.
        left.get(0).delete();
        assertTrue(Select.from(TabSaveConsumptionEntry.class).fetch().isEmpty());
    }

    @Test
    public void migratesVersion1Database() {
        // Version 1: the same tables without TabSchemeMaster and the scheme columns of the entry.
        SQLiteOpenHelper v1 = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "MerilCardioDB.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> table : V1_TABLES) {
                    // Reuses the current create SQL and strips the two scheme columns, giving
                    // TabSaveConsumptionEntry its version-1 shape; for tables without that text,
                    // replace changes nothing.
                    db.execSQL(TableInfo.of(table).getCreateSql().replace(", SchemeID INTEGER, SchemeName TEXT", ""));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // One unsynced row holding only ItemName and isSync, the data the upgrade has to carry
        // over.
        ContentValues row = new ContentValues();
        row.put("ItemName", "Stent");
        row.put("isSync", 0);
        v1.getWritableDatabase().insert("TabSaveConsumptionEntry", null, row);
        // Closing releases the file so the registered database can open it.
        v1.close();

        // MyApplication registered the database without opening it; the first query opens this file
        // and runs both migrations.
        assertEquals(3, ReActiveAndroid.getDatabase(TabSchemeMaster.class).getVersion());
        // The version-1 row is still there after the upgrade, with its old name and isSync value.
        TabSaveConsumptionEntry kept = Select.from(TabSaveConsumptionEntry.class).where("isSync=0").fetch().get(0);
        assertEquals("Stent", kept.getItemName());
        assertFalse(kept.isSync());
        // The SchemeName column added by the migration is null on the old row, and a value saved
        // into it reads back.
        assertNull(kept.getSchemeName());
        kept.setSchemeName("Festive");
        kept.save();
        assertEquals("Festive", Select.from(TabSaveConsumptionEntry.class).fetch().get(0).getSchemeName());
        // TabSchemeMaster accepts rows, so the migration created its table.
        TabSchemeMaster.saveAll(TabSchemeMaster.class, Arrays.asList(new TabSchemeMaster(3, "Festive")));
        assertEquals(3, Select.from(TabSchemeMaster.class).fetch().get(0).SchemeID);
        // TabProductData, absent from V1_TABLES, can be queried, so the upgrade created it too.
        assertTrue(Select.from(TabProductData.class).fetch().isEmpty());
    }
}
