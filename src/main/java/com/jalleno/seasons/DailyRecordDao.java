/*
 * Maps DailyRecord to the DAILY_RECORD table for greenDAO. createTable builds the table and a
 * unique index on DATE, bindValues writes an entity into an insert or update statement, and
 * readEntity rebuilds an entity from a cursor row. The Properties indexes, the column list, the
 * 1-based bind positions and the cursor offsets all follow one order, 0..24. A new field must
 * therefore take the same position in all of them and in DailyRecord's constructor. The drink list
 * passes through drinkListConverter as text, and booleans travel as 1 and 0.
 */
package com.jalleno.seasons;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping between DailyRecord and the DAILY_RECORD table (one row per DATE), keyed by a
 * Long row id.
 */
public class DailyRecordDao extends AbstractDao<DailyRecord, Long> {

    public static final String TABLENAME = "DAILY_RECORD";

    /**
     * Column descriptors for queries; the first argument is the column's index, which equals its
     * cursor offset in readEntity and is one less than its bind position.
     */
    public static class Properties {
        /**
         * The only primary-key property, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayType = new Property(2, int.class, "dayType", false, "DAY_TYPE");
        /**
         * Declared as String because the column holds the converter's text, not the list.
         */
        public final static Property DrinkList = new Property(3, String.class, "drinkList", false, "DRINK_LIST");
        public final static Property Running = new Property(4, int.class, "running", false, "RUNNING");
        public final static Property Cycling = new Property(5, int.class, "cycling", false, "CYCLING");
        public final static Property BriskWalking = new Property(6, int.class, "briskWalking", false, "BRISK_WALKING");
        public final static Property RopeSkipping = new Property(7, int.class, "ropeSkipping", false, "ROPE_SKIPPING");
        public final static Property Badminton = new Property(8, int.class, "badminton", false, "BADMINTON");
        public final static Property TableTennis = new Property(9, int.class, "tableTennis", false, "TABLE_TENNIS");
        public final static Property RunningKcal = new Property(10, double.class, "runningKcal", false, "RUNNING_KCAL");
        public final static Property CyclingKcal = new Property(11, double.class, "cyclingKcal", false, "CYCLING_KCAL");
        public final static Property BriskWalkingKcal = new Property(12, double.class, "briskWalkingKcal", false, "BRISK_WALKING_KCAL");
        public final static Property RopeSkippingKcal = new Property(13, double.class, "ropeSkippingKcal", false, "ROPE_SKIPPING_KCAL");
        public final static Property BadmintonKcal = new Property(14, double.class, "badmintonKcal", false, "BADMINTON_KCAL");
        public final static Property TableTennisKcal = new Property(15, double.class, "tableTennisKcal", false, "TABLE_TENNIS_KCAL");
        public final static Property EarlyRise = new Property(16, boolean.class, "earlyRise", false, "EARLY_RISE");
        public final static Property DrinkWaterOnWaking = new Property(17, boolean.class, "drinkWaterOnWaking", false, "DRINK_WATER_ON_WAKING");
        public final static Property Breakfast = new Property(18, boolean.class, "breakfast", false, "BREAKFAST");
        public final static Property Fruit = new Property(19, boolean.class, "fruit", false, "FRUIT");
        public final static Property Exercise = new Property(20, boolean.class, "exercise", false, "EXERCISE");
        public final static Property NoLateSnack = new Property(21, boolean.class, "noLateSnack", false, "NO_LATE_SNACK");
        public final static Property Reading = new Property(22, boolean.class, "reading", false, "READING");
        public final static Property EarlySleep = new Property(23, boolean.class, "earlySleep", false, "EARLY_SLEEP");
        public final static Property Weight = new Property(24, float.class, "weight", false, "WEIGHT");
    }

    /**
     * Shared by bindValues and readEntity, so the list is written and parsed by the same
     * converter.
     */
    public final DrinkListConverter drinkListConverter = new DrinkListConverter();

    public DailyRecordDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements do nothing when the table and index already
        // exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, DATE and DRINK_LIST may be NULL; every other column is NOT NULL because it
        // comes from a primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_TYPE\" INTEGER NOT NULL," + // 2: dayType
                "\"DRINK_LIST\" TEXT," + // 3: drinkList
                "\"RUNNING\" INTEGER NOT NULL," + // 4: running
                "\"CYCLING\" INTEGER NOT NULL," + // 5: cycling
                "\"BRISK_WALKING\" INTEGER NOT NULL," + // 6: briskWalking
                "\"ROPE_SKIPPING\" INTEGER NOT NULL," + // 7: ropeSkipping
                "\"BADMINTON\" INTEGER NOT NULL," + // 8: badminton
                "\"TABLE_TENNIS\" INTEGER NOT NULL," + // 9: tableTennis
                "\"RUNNING_KCAL\" REAL NOT NULL," + // 10: runningKcal
                "\"CYCLING_KCAL\" REAL NOT NULL," + // 11: cyclingKcal
                "\"BRISK_WALKING_KCAL\" REAL NOT NULL," + // 12: briskWalkingKcal
                "\"ROPE_SKIPPING_KCAL\" REAL NOT NULL," + // 13: ropeSkippingKcal
                "\"BADMINTON_KCAL\" REAL NOT NULL," + // 14: badmintonKcal
                "\"TABLE_TENNIS_KCAL\" REAL NOT NULL," + // 15: tableTennisKcal
                "\"EARLY_RISE\" INTEGER NOT NULL," + // 16: earlyRise
                "\"DRINK_WATER_ON_WAKING\" INTEGER NOT NULL," + // 17: drinkWaterOnWaking
                "\"BREAKFAST\" INTEGER NOT NULL," + // 18: breakfast
                "\"FRUIT\" INTEGER NOT NULL," + // 19: fruit
                "\"EXERCISE\" INTEGER NOT NULL," + // 20: exercise
                "\"NO_LATE_SNACK\" INTEGER NOT NULL," + // 21: noLateSnack
                "\"READING\" INTEGER NOT NULL," + // 22: reading
                "\"EARLY_SLEEP\" INTEGER NOT NULL," + // 23: earlySleep
                "\"WEIGHT\" REAL NOT NULL);"); // 24: weight
        // Makes DATE unique, so an insert for a day that already has a row fails instead of adding
        // a second row; rows whose DATE is NULL are not limited by the index, because SQLite
        // treats NULLs as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DAILY_RECORD_DATE" +
                " ON \"DAILY_RECORD\" (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops IDX_DAILY_RECORD_DATE together with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyRecord entity) {
        // The clear is needed because statements are reused: a null id, date or drink list is
        // simply not bound, and without the clear it would keep the previous entity's value
        // instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL, which lets AUTOINCREMENT assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // Bind positions are 1-based and one above the Properties index; for example, dayType is
        // index 2 and position 3.
        stmt.bindLong(3, entity.getDayType());
        List<DrinkLotsOfWaterBean> drinkList = entity.getDrinkList();
        if (drinkList != null) {
            // The converter turns the list into the text held in DRINK_LIST; a null list stays
            // NULL.
            stmt.bindString(4, drinkListConverter.convertToDatabaseValue(drinkList));
        }
        stmt.bindLong(5, entity.getRunning());
        stmt.bindLong(6, entity.getCycling());
        stmt.bindLong(7, entity.getBriskWalking());
        stmt.bindLong(8, entity.getRopeSkipping());
        stmt.bindLong(9, entity.getBadminton());
        stmt.bindLong(10, entity.getTableTennis());
        stmt.bindDouble(11, entity.getRunningKcal());
        stmt.bindDouble(12, entity.getCyclingKcal());
        stmt.bindDouble(13, entity.getBriskWalkingKcal());
        stmt.bindDouble(14, entity.getRopeSkippingKcal());
        stmt.bindDouble(15, entity.getBadmintonKcal());
        stmt.bindDouble(16, entity.getTableTennisKcal());
        // Booleans are written as 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(17, entity.isEarlyRise() ? 1L : 0L);
        stmt.bindLong(18, entity.isDrinkWaterOnWaking() ? 1L : 0L);
        stmt.bindLong(19, entity.isBreakfast() ? 1L : 0L);
        stmt.bindLong(20, entity.isFruit() ? 1L : 0L);
        stmt.bindLong(21, entity.isExercise() ? 1L : 0L);
        stmt.bindLong(22, entity.isNoLateSnack() ? 1L : 0L);
        stmt.bindLong(23, entity.isReading() ? 1L : 0L);
        stmt.bindLong(24, entity.isEarlySleep() ? 1L : 0L);
        // The float weight is widened to double for the REAL column.
        stmt.bindDouble(25, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyRecord entity) {
        // Makes the same bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement; the two methods must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayType());
        List<DrinkLotsOfWaterBean> drinkList = entity.getDrinkList();
        if (drinkList != null) {
            stmt.bindString(4, drinkListConverter.convertToDatabaseValue(drinkList));
        }
        stmt.bindLong(5, entity.getRunning());
        stmt.bindLong(6, entity.getCycling());
        stmt.bindLong(7, entity.getBriskWalking());
        stmt.bindLong(8, entity.getRopeSkipping());
        stmt.bindLong(9, entity.getBadminton());
        stmt.bindLong(10, entity.getTableTennis());
        stmt.bindDouble(11, entity.getRunningKcal());
        stmt.bindDouble(12, entity.getCyclingKcal());
        stmt.bindDouble(13, entity.getBriskWalkingKcal());
        stmt.bindDouble(14, entity.getRopeSkippingKcal());
        stmt.bindDouble(15, entity.getBadmintonKcal());
        stmt.bindDouble(16, entity.getTableTennisKcal());
        stmt.bindLong(17, entity.isEarlyRise() ? 1L : 0L);
        stmt.bindLong(18, entity.isDrinkWaterOnWaking() ? 1L : 0L);
        stmt.bindLong(19, entity.isBreakfast() ? 1L : 0L);
        stmt.bindLong(20, entity.isFruit() ? 1L : 0L);
        stmt.bindLong(21, entity.isExercise() ? 1L : 0L);
        stmt.bindLong(22, entity.isNoLateSnack() ? 1L : 0L);
        stmt.bindLong(23, entity.isReading() ? 1L : 0L);
        stmt.bindLong(24, entity.isEarlySleep() ? 1L : 0L);
        stmt.bindDouble(25, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 at the cursor's offset; a NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailyRecord readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor positionally, with column i read at offset + i, so the
        // columns can start part-way through a wider cursor row. A NULL DRINK_LIST becomes a null
        // list without calling the converter, and each boolean column is true when its stored
        // value is nonzero.
        return new DailyRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : drinkListConverter.convertToEntityProperty(cursor.getString(offset + 3)),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getInt(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getDouble(offset + 10),
                cursor.getDouble(offset + 11),
                cursor.getDouble(offset + 12),
                cursor.getDouble(offset + 13),
                cursor.getDouble(offset + 14),
                cursor.getDouble(offset + 15),
                cursor.getShort(offset + 16) != 0,
                cursor.getShort(offset + 17) != 0,
                cursor.getShort(offset + 18) != 0,
                cursor.getShort(offset + 19) != 0,
                cursor.getShort(offset + 20) != 0,
                cursor.getShort(offset + 21) != 0,
                cursor.getShort(offset + 22) != 0,
                cursor.getShort(offset + 23) != 0,
                cursor.getFloat(offset + 24));
    }

    @Override
    public void readEntity(Cursor cursor, DailyRecord entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor path above; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayType(cursor.getInt(offset + 2));
        entity.setDrinkList(cursor.isNull(offset + 3) ? null : drinkListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setRunning(cursor.getInt(offset + 4));
        entity.setCycling(cursor.getInt(offset + 5));
        entity.setBriskWalking(cursor.getInt(offset + 6));
        entity.setRopeSkipping(cursor.getInt(offset + 7));
        entity.setBadminton(cursor.getInt(offset + 8));
        entity.setTableTennis(cursor.getInt(offset + 9));
        entity.setRunningKcal(cursor.getDouble(offset + 10));
        entity.setCyclingKcal(cursor.getDouble(offset + 11));
        entity.setBriskWalkingKcal(cursor.getDouble(offset + 12));
        entity.setRopeSkippingKcal(cursor.getDouble(offset + 13));
        entity.setBadmintonKcal(cursor.getDouble(offset + 14));
        entity.setTableTennisKcal(cursor.getDouble(offset + 15));
        entity.setEarlyRise(cursor.getShort(offset + 16) != 0);
        entity.setDrinkWaterOnWaking(cursor.getShort(offset + 17) != 0);
        entity.setBreakfast(cursor.getShort(offset + 18) != 0);
        entity.setFruit(cursor.getShort(offset + 19) != 0);
        entity.setExercise(cursor.getShort(offset + 20) != 0);
        entity.setNoLateSnack(cursor.getShort(offset + 21) != 0);
        entity.setReading(cursor.getShort(offset + 22) != 0);
        entity.setEarlySleep(cursor.getShort(offset + 23) != 0);
        entity.setWeight(cursor.getFloat(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailyRecord entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so after insert getId is no
        // longer null and later updates target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyRecord entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DailyRecord entity) {
        // Unlike getKey, expects a non-null entity; an id that is still null means the record has
        // not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells greenDAO that the entity's fields may be changed, as updateKeyAfterInsert and
        // the in-place readEntity both do.
        return true;
    }
}
