/*
 * Maps SportsCheckInBean entities to rows of the SPORTS_CHECK_IN_BEAN table for greenDAO. It
 * follows the same layout rules as RunningBeanDao but has only scalar columns and no converters.
 * Eleven columns are described in four places: createTable, Properties, both bindValues overloads
 * and both readEntity methods, and the positions must agree in all of them. The DATE column has a
 * unique index, so at most one row exists per non-null date value. Inserts without an id get one
 * from SQLite, and updateKeyAfterInsert copies it back into the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalleno.seasons.SportsCheckInBean;
import com.jalleno.seasons.AppConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_CHECK_IN_BEAN".
 */
public class SportsCheckInBeanDao extends AbstractDao<SportsCheckInBean, Long> {

    public static final String TABLENAME = "SPORTS_CHECK_IN_BEAN";

    /**
     * Properties of entity SportsCheckInBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset plus n and bound at index n plus 1. For example, Kcal
         * has ordinal 4 and binds at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property TotalExerciseTime = new Property(3, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property Kcal = new Property(4, double.class, "kcal", false, "KCAL");
        public final static Property SkippingTime = new Property(5, int.class, "skippingTime", false, "SKIPPING_TIME");
        public final static Property SwimmingTime = new Property(6, int.class, "swimmingTime", false, "SWIMMING_TIME");
        public final static Property BriskWalkingTime = new Property(7, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        /**
         * The three punch-state properties are plain ints with no range enforced here, and the
         * database stores whatever value the entity holds.
         */
        public final static Property SkippingPunchState = new Property(8, int.class, "skippingPunchState", false, "SKIPPING_PUNCH_STATE");
        public final static Property SwimmingPunchState = new Property(9, int.class, "swimmingPunchState", false, "SWIMMING_PUNCH_STATE");
        public final static Property BriskWalkingPunchState = new Property(10, int.class, "briskWalkingPunchState", false, "BRISK_WALKING_PUNCH_STATE");
    }


    public SportsCheckInBeanDao(DaoConfig config, AppConfig daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix applies to both the table and its DATE index, so a repeated
        // call with true changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id and DATE are the only nullable columns. Every other column is NOT NULL and backed by
        // a primitive, so those need no null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CHECK_IN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 3: totalExerciseTime
                "\"KCAL\" REAL NOT NULL ," + // 4: kcal
                "\"SKIPPING_TIME\" INTEGER NOT NULL ," + // 5: skippingTime
                "\"SWIMMING_TIME\" INTEGER NOT NULL ," + // 6: swimmingTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 7: briskWalkingTime
                "\"SKIPPING_PUNCH_STATE\" INTEGER NOT NULL ," + // 8: skippingPunchState
                "\"SWIMMING_PUNCH_STATE\" INTEGER NOT NULL ," + // 9: swimmingPunchState
                "\"BRISK_WALKING_PUNCH_STATE\" INTEGER NOT NULL );"); // 10: briskWalkingPunchState
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPORTS_CHECK_IN_BEAN_DATE ON \"SPORTS_CHECK_IN_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws a SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CHECK_IN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SportsCheckInBean entity) {
        // Clearing resets every parameter to NULL, so a reused statement does not carry the
        // previous entity's id or date when this entity's are null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getTotalExerciseTime());
        stmt.bindDouble(5, entity.getKcal());
        stmt.bindLong(6, entity.getSkippingTime());
        stmt.bindLong(7, entity.getSwimmingTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindLong(9, entity.getSkippingPunchState());
        stmt.bindLong(10, entity.getSwimmingPunchState());
        stmt.bindLong(11, entity.getBriskWalkingPunchState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SportsCheckInBean entity) {
        // Mirrors the DatabaseStatement overload for the framework statement type, and the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getTotalExerciseTime());
        stmt.bindDouble(5, entity.getKcal());
        stmt.bindLong(6, entity.getSkippingTime());
        stmt.bindLong(7, entity.getSwimmingTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindLong(9, entity.getSkippingPunchState());
        stmt.bindLong(10, entity.getSwimmingPunchState());
        stmt.bindLong(11, entity.getBriskWalkingPunchState());
    }

    @Override
    public boolean hasKey(SportsCheckInBean entity) {
        // An entity counts as stored only when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportsCheckInBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order starting at offset, which is non-zero when
        // other columns come before this entity's in the cursor.
        SportsCheckInBean entity = new SportsCheckInBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // dayOfWeek
            cursor.getInt(offset + 3), // totalExerciseTime
            cursor.getDouble(offset + 4), // kcal
            cursor.getInt(offset + 5), // skippingTime
            cursor.getInt(offset + 6), // swimmingTime
            cursor.getInt(offset + 7), // briskWalkingTime
            cursor.getInt(offset + 8), // skippingPunchState
            cursor.getInt(offset + 9), // swimmingPunchState
            cursor.getInt(offset + 10) // briskWalkingPunchState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportsCheckInBean entity, int offset) {
        // Overwrites every field of an existing instance from the same positions the constructor
        // path reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setTotalExerciseTime(cursor.getInt(offset + 3));
        entity.setKcal(cursor.getDouble(offset + 4));
        entity.setSkippingTime(cursor.getInt(offset + 5));
        entity.setSwimmingTime(cursor.getInt(offset + 6));
        entity.setBriskWalkingTime(cursor.getInt(offset + 7));
        entity.setSkippingPunchState(cursor.getInt(offset + 8));
        entity.setSwimmingPunchState(cursor.getInt(offset + 9));
        entity.setBriskWalkingPunchState(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SportsCheckInBean entity, long rowId) {
        // Records the row id SQLite assigned. An entity inserted with a null id and given row id 3
        // now reports id 3 and is treated as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportsCheckInBean entity) {
        // Accepts a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table in place.
        return true;
    }
    
}
