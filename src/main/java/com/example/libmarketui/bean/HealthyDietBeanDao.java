/*
 * Maps HealthyDietBean entities to the HEALTHY_DIET_BEAN SQLite table for greenDAO. The table has
 * four columns: an autoincrement key, a date, a non-null flag stored as 0 or 1, and a food list
 * stored as text through FoodInformationListConverter. A unique index on DATE allows one row per
 * date value. Statement binding uses positions 1 to 4, and cursor reads use offset plus 0 to 3,
 * both following the ordinals declared in Properties.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.FoodInformationListConverter;
import com.jalleno.seasons.HealthyDietBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HealthyDietBeanDao extends AbstractDao<HealthyDietBean, Long> {

    public static final String TABLENAME = "HEALTHY_DIET_BEAN";

    /**
     * Each ordinal is the column's position: a cursor reads it at offset plus ordinal, and a
     * statement binds it at ordinal plus one.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the column named "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and every bind writes a value.
         */
        public final static Property NutritionalIndicators = new Property(2, boolean.class, "nutritionalIndicators", false, "NUTRITIONAL_INDICATORS");
        public final static Property LowFatFruitsAndVegetables = new Property(3, String.class, "lowFatFruitsAndVegetables", false, "LOW_FAT_FRUITS_AND_VEGETABLES");
    }


    public HealthyDietBeanDao(DaoConfig config, AppConfig daoSession) {
        super(config, daoSession);
    }



    /**
     * One converter instance per DAO, used both to turn the food list into text on write and to
     * parse it on read.
     */
    public final FoodInformationListConverter foodListConverter = new FoodInformationListConverter();

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on DATE means inserting a second row with the same date value fails.
        // Rows whose DATE is NULL do not collide, because SQLite treats each NULL as distinct in
        // unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_DIET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"NUTRITIONAL_INDICATORS\" INTEGER NOT NULL ," + // 2: nutritionalIndicators
                "\"LOW_FAT_FRUITS_AND_VEGETABLES\" TEXT);"); // 3: lowFatFruitsAndVegetables
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEALTHY_DIET_BEAN_DATE" +
                " ON \"HEALTHY_DIET_BEAN\" (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_DIET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HealthyDietBean entity) {
        // Statements are reused, so bindings from the previous entity are cleared first. Any value
        // skipped below is then bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and AUTOINCREMENT then assigns the next key on
            // insert.
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // The flag is stored as 1 for true and 0 for false, which readEntity turns back with a
        // nonzero test.
        stmt.bindLong(3, entity.getNutritionalIndicators() ? 1L: 0L);

        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            // A null list leaves the column NULL, which readEntity maps back to a null list rather
            // than an empty one.
            stmt.bindString(4, foodListConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw SQLiteStatement path; the two
     * must be kept identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HealthyDietBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getNutritionalIndicators() ? 1L: 0L);

        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            stmt.bindString(4, foodListConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice starting at offset; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthyDietBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal. With offset 0 that is id at 0, date at 1,
        // flag at 2 and the food text at 3.
        HealthyDietBean entity = new HealthyDietBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
                cursor.getShort(offset + 2) != 0, // nutritionalIndicators
                cursor.isNull(offset + 3) ? null : foodListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // lowFatFruitsAndVegetables
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthyDietBean entity, int offset) {
        // Fills an existing entity in place from the same column positions as the constructor
        // version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNutritionalIndicators(cursor.getShort(offset + 2) != 0);
        entity.setLowFatFruitsAndVegetables(cursor.isNull(offset + 3) ? null : foodListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public final Long updateKeyAfterInsert(HealthyDietBean entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthyDietBean entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyDietBean entity) {
        // Unlike getKey, this expects a non-null entity. A null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements on this entity type.
        return true;
    }

}
