/*
 * Maps CleanStepBean objects to rows of the CLEAN_STEP_BEAN table for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable builds the table with a unique index on
 * DATE. The two bindValues methods write an entity into statement parameters, and the readEntity
 * methods rebuild an entity from a cursor row. The three converter fields turn the food-item lists
 * into TEXT and back on both the write and read paths. Column position is the shared rule: ordinal
 * n is cursor column offset + n and statement parameter n + 1.
 */
package com.example.sqlBean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.ProteinConverter;
import com.jalleno.seasons.StapleFoodConverter;
import com.jalleno.seasons.VegetablesConverter;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLEAN_STEP_BEAN".
* */
public class CleanStepBeanDao extends AbstractDao<CleanStepBean, Long> {

    public static final String TABLENAME = "CLEAN_STEP_BEAN";

    /**
     * Properties of entity CleanStepBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; each
         * ordinal must match the column order in createTable and the offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property DayOfWeek = new Property(5, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property TotalExerciseTime = new Property(6, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property TotalCalories = new Property(7, double.class, "totalCalories", false, "TOTAL_CALORIES");
        /**
         * Stored in a REAL column, bound as a double and read back with getFloat, so the value
         * round-trips only at float precision.
         */
        public final static Property Weight = new Property(8, float.class, "weight", false, "WEIGHT");
        public final static Property RunningTime = new Property(9, int.class, "runningTime", false, "RUNNING_TIME");
        public final static Property BriskWalkingTime = new Property(10, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        public final static Property CyclingTime = new Property(11, int.class, "cyclingTime", false, "CYCLING_TIME");
        public final static Property RunningKm = new Property(12, double.class, "runningKm", false, "RUNNING_KM");
        public final static Property BriskWalkingKm = new Property(13, double.class, "briskWalkingKm", false, "BRISK_WALKING_KM");
        public final static Property CyclingKm = new Property(14, double.class, "cyclingKm", false, "CYCLING_KM");
        public final static Property TodayAllIngestion = new Property(15, double.class, "todayAllIngestion", false, "TODAY_ALL_INGESTION");
        public final static Property AllCarbonWater = new Property(16, double.class, "AllCarbonWater", false, "ALL_CARBON_WATER");
        public final static Property AllProtein = new Property(17, double.class, "AllProtein", false, "ALL_PROTEIN");
        public final static Property AllFat = new Property(18, double.class, "AllFat", false, "ALL_FAT");
        /**
         * The three list fields are stored as TEXT produced by the converter fields, and a null
         * list is stored as NULL.
         */
        public final static Property StapleFoodItemBeans = new Property(19, String.class, "stapleFoodItemBeans", false, "STAPLE_FOOD_ITEM_BEANS");
        public final static Property VegetablesItemBeans = new Property(20, String.class, "vegetablesItemBeans", false, "VEGETABLES_ITEM_BEANS");
        public final static Property ProteinItemBeans = new Property(21, String.class, "proteinItemBeans", false, "PROTEIN_ITEM_BEANS");
    }

    /**
     * One instance of each converter serves every bind and read call on this DAO.
     */
    public final StapleFoodConverter stapleFoodConverter = new StapleFoodConverter();
    public final VegetablesConverter vegetablesConverter = new VegetablesConverter();
    public final ProteinConverter proteinConverter = new ProteinConverter();


    public CleanStepBeanDao(DaoConfig config, AppConfig daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and its index, so ifNotExists governs both
        // statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT key, so an insert whose id slot stays NULL gets a new id from
        // SQLite. DATE is the only nullable numeric column; all the others are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLEAN_STEP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"YEAR\" INTEGER NOT NULL ," + // 2: year
                "\"MONTH\" INTEGER NOT NULL ," + // 3: month
                "\"DAY\" INTEGER NOT NULL ," + // 4: day
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 5: dayOfWeek
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 6: totalExerciseTime
                "\"TOTAL_CALORIES\" REAL NOT NULL ," + // 7: totalCalories
                "\"WEIGHT\" REAL NOT NULL ," + // 8: weight
                "\"RUNNING_TIME\" INTEGER NOT NULL ," + // 9: runningTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 10: briskWalkingTime
                "\"CYCLING_TIME\" INTEGER NOT NULL ," + // 11: cyclingTime
                "\"RUNNING_KM\" REAL NOT NULL ," + // 12: runningKm
                "\"BRISK_WALKING_KM\" REAL NOT NULL ," + // 13: briskWalkingKm
                "\"CYCLING_KM\" REAL NOT NULL ," + // 14: cyclingKm
                "\"TODAY_ALL_INGESTION\" REAL NOT NULL ," + // 15: todayAllIngestion
                "\"ALL_CARBON_WATER\" REAL NOT NULL ," + // 16: AllCarbonWater
                "\"ALL_PROTEIN\" REAL NOT NULL ," + // 17: AllProtein
                "\"ALL_FAT\" REAL NOT NULL ," + // 18: AllFat
                "\"STAPLE_FOOD_ITEM_BEANS\" TEXT," + // 19: stapleFoodItemBeans
                "\"VEGETABLES_ITEM_BEANS\" TEXT," + // 20: vegetablesItemBeans
                "\"PROTEIN_ITEM_BEANS\" TEXT);"); // 21: proteinItemBeans
        // The unique index on DATE makes an insert with an already stored date fail. SQLite treats
        // NULL values as distinct, so rows with a null date are not limited by this index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLEAN_STEP_BEAN_DATE ON \"CLEAN_STEP_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLEAN_STEP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 22 in property order from the entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CleanStepBean entity) {
        // Clearing first matters because statements can be reused: a slot left unbound below, such
        // as a null id or list, must read as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the slot NULL, so SQLite assigns the key on insert.
        if (id != null) {
            // Parameter indices are the property ordinal plus one: id (ordinal 0) goes to index 1,
            // date (ordinal 1) to index 2, and proteinItemBeans (ordinal 21) to index 22.
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // The int fields widen to long and the float weight widens to double when bound.
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getDayOfWeek());
        stmt.bindLong(7, entity.getTotalExerciseTime());
        stmt.bindDouble(8, entity.getTotalCalories());
        stmt.bindDouble(9, entity.getWeight());
        stmt.bindLong(10, entity.getRunningTime());
        stmt.bindLong(11, entity.getBriskWalkingTime());
        stmt.bindLong(12, entity.getCyclingTime());
        stmt.bindDouble(13, entity.getRunningKm());
        stmt.bindDouble(14, entity.getBriskWalkingKm());
        stmt.bindDouble(15, entity.getCyclingKm());
        stmt.bindDouble(16, entity.getTodayAllIngestion());
        stmt.bindDouble(17, entity.getAllCarbonWater());
        stmt.bindDouble(18, entity.getAllProtein());
        stmt.bindDouble(19, entity.getAllFat());
 
        // Each list is converted only when it is non-null; an empty list is still passed to the
        // converter.
        List<ItemStapleFoodBean> stapleFoodItemBeans = entity.getStapleFoodItemBeans();
        if (stapleFoodItemBeans != null) {
            stmt.bindString(20, stapleFoodConverter.convertToDatabaseValue(stapleFoodItemBeans));
        }
 
        List<ItemVegetablesBean> vegetablesItemBeans = entity.getVegetablesItemBeans();
        if (vegetablesItemBeans != null) {
            stmt.bindString(21, vegetablesConverter.convertToDatabaseValue(vegetablesItemBeans));
        }
 
        List<ItemProteinBean> proteinItemBeans = entity.getProteinItemBeans();
        if (proteinItemBeans != null) {
            stmt.bindString(22, proteinConverter.convertToDatabaseValue(proteinItemBeans));
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, but for the
     * platform SQLiteStatement, so the two methods must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CleanStepBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getDayOfWeek());
        stmt.bindLong(7, entity.getTotalExerciseTime());
        stmt.bindDouble(8, entity.getTotalCalories());
        stmt.bindDouble(9, entity.getWeight());
        stmt.bindLong(10, entity.getRunningTime());
        stmt.bindLong(11, entity.getBriskWalkingTime());
        stmt.bindLong(12, entity.getCyclingTime());
        stmt.bindDouble(13, entity.getRunningKm());
        stmt.bindDouble(14, entity.getBriskWalkingKm());
        stmt.bindDouble(15, entity.getCyclingKm());
        stmt.bindDouble(16, entity.getTodayAllIngestion());
        stmt.bindDouble(17, entity.getAllCarbonWater());
        stmt.bindDouble(18, entity.getAllProtein());
        stmt.bindDouble(19, entity.getAllFat());
 
        List<ItemStapleFoodBean> stapleFoodItemBeans = entity.getStapleFoodItemBeans();
        if (stapleFoodItemBeans != null) {
            stmt.bindString(20, stapleFoodConverter.convertToDatabaseValue(stapleFoodItemBeans));
        }
 
        List<ItemVegetablesBean> vegetablesItemBeans = entity.getVegetablesItemBeans();
        if (vegetablesItemBeans != null) {
            stmt.bindString(21, vegetablesConverter.convertToDatabaseValue(vegetablesItemBeans));
        }
 
        List<ItemProteinBean> proteinItemBeans = entity.getProteinItemBeans();
        if (proteinItemBeans != null) {
            stmt.bindString(22, proteinConverter.convertToDatabaseValue(proteinItemBeans));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset + 0, and a NULL id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor row, so the block can sit inside a
     * wider row; the constructor arguments must follow property ordinal order.
     */
    @Override
    public CleanStepBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first. A NULL id or date becomes null, and a
        // NULL list column becomes a null list without calling the converter; the NOT NULL numeric
        // columns are read directly.
        CleanStepBean entity = new CleanStepBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // year
            cursor.getInt(offset + 3), // month
            cursor.getInt(offset + 4), // day
            cursor.getInt(offset + 5), // dayOfWeek
            cursor.getInt(offset + 6), // totalExerciseTime
            cursor.getDouble(offset + 7), // totalCalories
            cursor.getFloat(offset + 8), // weight
            cursor.getInt(offset + 9), // runningTime
            cursor.getInt(offset + 10), // briskWalkingTime
            cursor.getInt(offset + 11), // cyclingTime
            cursor.getDouble(offset + 12), // runningKm
            cursor.getDouble(offset + 13), // briskWalkingKm
            cursor.getDouble(offset + 14), // cyclingKm
            cursor.getDouble(offset + 15), // todayAllIngestion
            cursor.getDouble(offset + 16), // AllCarbonWater
            cursor.getDouble(offset + 17), // AllProtein
            cursor.getDouble(offset + 18), // AllFat
            cursor.isNull(offset + 19) ? null : stapleFoodConverter.convertToEntityProperty(cursor.getString(offset + 19)), // stapleFoodItemBeans
            cursor.isNull(offset + 20) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 20)), // vegetablesItemBeans
            cursor.isNull(offset + 21) ? null : proteinConverter.convertToEntityProperty(cursor.getString(offset + 21)) // proteinItemBeans
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place, using the same offsets as the constructor form, so
     * the two readers must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, CleanStepBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setYear(cursor.getInt(offset + 2));
        entity.setMonth(cursor.getInt(offset + 3));
        entity.setDay(cursor.getInt(offset + 4));
        entity.setDayOfWeek(cursor.getInt(offset + 5));
        entity.setTotalExerciseTime(cursor.getInt(offset + 6));
        entity.setTotalCalories(cursor.getDouble(offset + 7));
        entity.setWeight(cursor.getFloat(offset + 8));
        entity.setRunningTime(cursor.getInt(offset + 9));
        entity.setBriskWalkingTime(cursor.getInt(offset + 10));
        entity.setCyclingTime(cursor.getInt(offset + 11));
        entity.setRunningKm(cursor.getDouble(offset + 12));
        entity.setBriskWalkingKm(cursor.getDouble(offset + 13));
        entity.setCyclingKm(cursor.getDouble(offset + 14));
        entity.setTodayAllIngestion(cursor.getDouble(offset + 15));
        entity.setAllCarbonWater(cursor.getDouble(offset + 16));
        entity.setAllProtein(cursor.getDouble(offset + 17));
        entity.setAllFat(cursor.getDouble(offset + 18));
        entity.setStapleFoodItemBeans(cursor.isNull(offset + 19) ? null : stapleFoodConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setVegetablesItemBeans(cursor.isNull(offset + 20) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setProteinItemBeans(cursor.isNull(offset + 21) ? null : proteinConverter.convertToEntityProperty(cursor.getString(offset + 21)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CleanStepBean entity, long rowId) {
        // Writes the SQLite row id back into the entity, so a later update or hasKey sees the
        // stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CleanStepBean entity) {
        // A null entity yields a null key here, whereas hasKey below reads the id directly and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CleanStepBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true permits update calls for this entity type.
        return true;
    }
    
}
