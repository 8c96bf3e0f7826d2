/*
 * Maps RunningBean entities to rows of the RUNNING_BEAN SQLite table for greenDAO, which calls
 * these methods when it creates tables and when it inserts, updates and loads entities. The column
 * order in createTable, the ordinals in Properties, the bind indices in both bindValues overloads
 * and the cursor offsets in readEntity all describe the same twenty columns, so adding or moving a
 * column means changing every one of them. Scalar values go straight into INTEGER and REAL
 * columns, while the four list fields are turned into text by shared converter instances on write
 * and parsed back on read. After an insert, updateKeyAfterInsert writes the new row id into the
 * entity so later updates and deletes can find that row.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalleno.seasons.StapleFoodBeanConverter;
import com.jalleno.seasons.VegetablesBeanConverter;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.ProteinBeanConverter;
import com.jalleno.seasons.MovementDataBeanConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RUNNING_BEAN".
 */
public class RunningBeanDao extends AbstractDao<RunningBean, Long> {

    /**
     * The SQL strings below spell the table name out separately, so renaming the table means
     * changing both.
     */
    public static final String TABLENAME = "RUNNING_BEAN";

    /**
     * Properties of entity RunningBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the 0-based column position, one less than the bind index:
         * RunningKm has ordinal 8, binds at index 9 and is read at offset plus 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is a Long, so it may be null. The unique index on DATE lets SQLite accept many rows
         * with a NULL date but rejects a second row with the same non-null date.
         */
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property TotalExerciseTime = new Property(3, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property TotalCalories = new Property(4, double.class, "totalCalories", false, "TOTAL_CALORIES");
        /**
         * This is stored as an INTEGER column holding 1 or 0, because SQLite has no boolean column
         * type.
         */
        public final static Property IsAcquireMedal = new Property(5, boolean.class, "isAcquireMedal", false, "IS_ACQUIRE_MEDAL");
        public final static Property RunningTime = new Property(6, int.class, "runningTime", false, "RUNNING_TIME");
        public final static Property BriskWalkingTime = new Property(7, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        public final static Property RunningKm = new Property(8, double.class, "runningKm", false, "RUNNING_KM");
        public final static Property BriskWalkingKm = new Property(9, double.class, "briskWalkingKm", false, "BRISK_WALKING_KM");
        public final static Property SkippingTime = new Property(10, int.class, "skippingTime", false, "SKIPPING_TIME");
        public final static Property SwimmingTime = new Property(11, int.class, "swimmingTime", false, "SWIMMING_TIME");
        /**
         * The four String-typed properties hold the entity's list fields as converter text; the
         * property type is the column's type, not the field's.
         */
        public final static Property MovementDataBeanList = new Property(12, String.class, "movementDataBeanList", false, "MOVEMENT_DATA_BEAN_LIST");
        public final static Property TodayAllIngestion = new Property(13, double.class, "todayAllIngestion", false, "TODAY_ALL_INGESTION");
        public final static Property AllCarbonWater = new Property(14, double.class, "AllCarbonWater", false, "ALL_CARBON_WATER");
        public final static Property AllProtein = new Property(15, double.class, "AllProtein", false, "ALL_PROTEIN");
        public final static Property AllFat = new Property(16, double.class, "AllFat", false, "ALL_FAT");
        public final static Property StapleFoodBeans = new Property(17, String.class, "stapleFoodBeans", false, "STAPLE_FOOD_BEANS");
        public final static Property VegetablesBeans = new Property(18, String.class, "vegetablesBeans", false, "VEGETABLES_BEANS");
        public final static Property ProteinBeans = new Property(19, String.class, "proteinBeans", false, "PROTEIN_BEANS");
    }

    /**
     * There is one converter per list field, created with the DAO and reused for every bind and
     * read, so any state a converter keeps is shared across all rows.
     */
    public final MovementDataBeanConverter movementDataBeanConverter = new MovementDataBeanConverter();
    public final StapleFoodBeanConverter stapleFoodBeanConverter = new StapleFoodBeanConverter();
    public final VegetablesBeanConverter vegetablesBeanConverter = new VegetablesBeanConverter();
    public final ProteinBeanConverter proteinBeanConverter = new ProteinBeanConverter();


    /**
     * Passes the table configuration and the session object, here of type AppConfig, on to
     * AbstractDao.
     */
    public RunningBeanDao(DaoConfig config, AppConfig daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix guards both the table and its index, so
        // calling this on an existing schema does nothing. When it is false, a second call fails
        // on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, DATE and the four TEXT list columns allow NULL. Every other column is NOT NULL
        // and backed by a primitive field, so bindValues always binds those.
        db.execSQL("CREATE TABLE " + constraint + "\"RUNNING_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 3: totalExerciseTime
                "\"TOTAL_CALORIES\" REAL NOT NULL ," + // 4: totalCalories
                "\"IS_ACQUIRE_MEDAL\" INTEGER NOT NULL ," + // 5: isAcquireMedal
                "\"RUNNING_TIME\" INTEGER NOT NULL ," + // 6: runningTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 7: briskWalkingTime
                "\"RUNNING_KM\" REAL NOT NULL ," + // 8: runningKm
                "\"BRISK_WALKING_KM\" REAL NOT NULL ," + // 9: briskWalkingKm
                "\"SKIPPING_TIME\" INTEGER NOT NULL ," + // 10: skippingTime
                "\"SWIMMING_TIME\" INTEGER NOT NULL ," + // 11: swimmingTime
                "\"MOVEMENT_DATA_BEAN_LIST\" TEXT," + // 12: movementDataBeanList
                "\"TODAY_ALL_INGESTION\" REAL NOT NULL ," + // 13: todayAllIngestion
                "\"ALL_CARBON_WATER\" REAL NOT NULL ," + // 14: AllCarbonWater
                "\"ALL_PROTEIN\" REAL NOT NULL ," + // 15: AllProtein
                "\"ALL_FAT\" REAL NOT NULL ," + // 16: AllFat
                "\"STAPLE_FOOD_BEANS\" TEXT," + // 17: stapleFoodBeans
                "\"VEGETABLES_BEANS\" TEXT," + // 18: vegetablesBeans
                "\"PROTEIN_BEANS\" TEXT);"); // 19: proteinBeans
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RUNNING_BEAN_DATE ON \"RUNNING_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws. The DATE index goes with the
        // table, because SQLite drops a table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUNNING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RunningBean entity) {
        // The statement may be reused across entities, and clearing it first turns every parameter
        // back into NULL. Without this, a null id, date or list would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new row id to the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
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
        stmt.bindDouble(5, entity.getTotalCalories());
        // The boolean becomes 1 or 0, and readEntity treats any non-zero value as true.
        stmt.bindLong(6, entity.isAcquireMedal() ? 1L: 0L);
        stmt.bindLong(7, entity.getRunningTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindDouble(9, entity.getRunningKm());
        stmt.bindDouble(10, entity.getBriskWalkingKm());
        stmt.bindLong(11, entity.getSkippingTime());
        stmt.bindLong(12, entity.getSwimmingTime());
 
        // A null list leaves the column NULL and reads back as null. An empty list still goes
        // through the converter, so it is stored as whatever text the converter returns for it.
        java.util.List<MovementDataBean> movementDataBeanList = entity.getMovementDataBeanList();
        if (movementDataBeanList != null) {
            stmt.bindString(13, movementDataBeanConverter.convertToDatabaseValue(movementDataBeanList));
        }
        stmt.bindDouble(14, entity.getTodayAllIngestion());
        stmt.bindDouble(15, entity.getAllCarbonWater());
        stmt.bindDouble(16, entity.getAllProtein());
        stmt.bindDouble(17, entity.getAllFat());
 
        java.util.List<StapleFoodBean> stapleFoodBeans = entity.getStapleFoodBeans();
        if (stapleFoodBeans != null) {
            stmt.bindString(18, stapleFoodBeanConverter.convertToDatabaseValue(stapleFoodBeans));
        }
 
        java.util.List<VegetablesBean> vegetablesBeans = entity.getVegetablesBeans();
        if (vegetablesBeans != null) {
            stmt.bindString(19, vegetablesBeanConverter.convertToDatabaseValue(vegetablesBeans));
        }
 
        java.util.List<ProteinBean> proteinBeans = entity.getProteinBeans();
        if (proteinBeans != null) {
            stmt.bindString(20, proteinBeanConverter.convertToDatabaseValue(proteinBeans));
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for the framework's
     * SQLiteStatement. The two must change together, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RunningBean entity) {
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
        stmt.bindDouble(5, entity.getTotalCalories());
        stmt.bindLong(6, entity.isAcquireMedal() ? 1L: 0L);
        stmt.bindLong(7, entity.getRunningTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindDouble(9, entity.getRunningKm());
        stmt.bindDouble(10, entity.getBriskWalkingKm());
        stmt.bindLong(11, entity.getSkippingTime());
        stmt.bindLong(12, entity.getSwimmingTime());
 
        java.util.List<MovementDataBean> movementDataBeanList = entity.getMovementDataBeanList();
        if (movementDataBeanList != null) {
            stmt.bindString(13, movementDataBeanConverter.convertToDatabaseValue(movementDataBeanList));
        }
        stmt.bindDouble(14, entity.getTodayAllIngestion());
        stmt.bindDouble(15, entity.getAllCarbonWater());
        stmt.bindDouble(16, entity.getAllProtein());
        stmt.bindDouble(17, entity.getAllFat());
 
        java.util.List<StapleFoodBean> stapleFoodBeans = entity.getStapleFoodBeans();
        if (stapleFoodBeans != null) {
            stmt.bindString(18, stapleFoodBeanConverter.convertToDatabaseValue(stapleFoodBeans));
        }
 
        java.util.List<VegetablesBean> vegetablesBeans = entity.getVegetablesBeans();
        if (vegetablesBeans != null) {
            stmt.bindString(19, vegetablesBeanConverter.convertToDatabaseValue(vegetablesBeans));
        }
 
        java.util.List<ProteinBean> proteinBeans = entity.getProteinBeans();
        if (proteinBeans != null) {
            stmt.bindString(20, proteinBeanConverter.convertToDatabaseValue(proteinBeans));
        }
    }

    @Override
    public boolean hasKey(RunningBean entity) {
        // greenDAO uses this to tell a new entity from a stored one, and a set id is the only
        // test.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset plus 0, and
        // a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RunningBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through the all-fields constructor, whose argument order must match
        // these cursor positions. offset is where this entity's columns start, so a caller whose
        // cursor begins with other columns passes their count.
        RunningBean entity = new RunningBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // dayOfWeek
            cursor.getInt(offset + 3), // totalExerciseTime
            cursor.getDouble(offset + 4), // totalCalories
            cursor.getShort(offset + 5) != 0, // isAcquireMedal
            cursor.getInt(offset + 6), // runningTime
            cursor.getInt(offset + 7), // briskWalkingTime
            cursor.getDouble(offset + 8), // runningKm
            cursor.getDouble(offset + 9), // briskWalkingKm
            cursor.getInt(offset + 10), // skippingTime
            cursor.getInt(offset + 11), // swimmingTime
            cursor.isNull(offset + 12) ? null : movementDataBeanConverter.convertToEntityProperty(cursor.getString(offset + 12)), // movementDataBeanList
            cursor.getDouble(offset + 13), // todayAllIngestion
            cursor.getDouble(offset + 14), // AllCarbonWater
            cursor.getDouble(offset + 15), // AllProtein
            cursor.getDouble(offset + 16), // AllFat
            cursor.isNull(offset + 17) ? null : stapleFoodBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)), // stapleFoodBeans
            cursor.isNull(offset + 18) ? null : vegetablesBeanConverter.convertToEntityProperty(cursor.getString(offset + 18)), // vegetablesBeans
            cursor.isNull(offset + 19) ? null : proteinBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)) // proteinBeans
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RunningBean entity, int offset) {
        // Refills an existing entity in place, using the same positions and null rules as the
        // constructor path, for callers that reuse an instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setTotalExerciseTime(cursor.getInt(offset + 3));
        entity.setTotalCalories(cursor.getDouble(offset + 4));
        // getShort != 0 maps 1 to true and 0 to false. The column is NOT NULL, so no null check is
        // made.
        entity.setIsAcquireMedal(cursor.getShort(offset + 5) != 0);
        entity.setRunningTime(cursor.getInt(offset + 6));
        entity.setBriskWalkingTime(cursor.getInt(offset + 7));
        entity.setRunningKm(cursor.getDouble(offset + 8));
        entity.setBriskWalkingKm(cursor.getDouble(offset + 9));
        entity.setSkippingTime(cursor.getInt(offset + 10));
        entity.setSwimmingTime(cursor.getInt(offset + 11));
        // A NULL column sets the list to null without parsing any text, so the converter only ever
        // receives non-null strings from this DAO.
        entity.setMovementDataBeanList(cursor.isNull(offset + 12) ? null : movementDataBeanConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setTodayAllIngestion(cursor.getDouble(offset + 13));
        entity.setAllCarbonWater(cursor.getDouble(offset + 14));
        entity.setAllProtein(cursor.getDouble(offset + 15));
        entity.setAllFat(cursor.getDouble(offset + 16));
        entity.setStapleFoodBeans(cursor.isNull(offset + 17) ? null : stapleFoodBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setVegetablesBeans(cursor.isNull(offset + 18) ? null : vegetablesBeanConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setProteinBeans(cursor.isNull(offset + 19) ? null : proteinBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RunningBean entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey now returns true and later updates
        // or deletes address this row. For example, an insert that gets row id 7 leaves getId()
        // returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RunningBean entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this table in place.
        return true;
    }
    
}
