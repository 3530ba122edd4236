/*
 * Maps SearchRecord to the SQLite table SEARCH_RECORD through greenDAO's AbstractDao, keyed by the
 * history string. createTable and dropTable issue the DDL; bindValues writes an entity into a
 * prepared statement; readEntity and readKey rebuild it from a cursor at a column offset; getKey,
 * hasKey and updateKeyAfterInsert expose the key. Column order is fixed, with HISTORY at offset 0
 * and UPDATE_TIME at offset 1, matching the Property ordinals and bind indices 1 and 2.
 */
package com.rendanex.ztl.vo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_RECORD".
*/
public class SearchRecordDao extends AbstractDao<SearchRecord, String> {

    public static final String TABLENAME = "SEARCH_RECORD";

    /**
     * Properties of entity SearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark history as the primary-key property stored in column
         * HISTORY; changing either Property must keep it in step with the DDL in createTable and
         * the bind indices.
         */
        public final static Property History = new Property(0, String.class, "history", true, "HISTORY");
        public final static Property UpdateTime = new Property(1, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public SearchRecordDao(DaoConfig config) {
        super(config);
    }
    
    public SearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SEARCH_RECORD"
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RECORD\" (" + //
                "\"HISTORY\" TEXT PRIMARY KEY NOT NULL ," + // 0: history
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 1: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchRecord entity) {
        // Clearing first matters because a null history skips bindString; without it, the value
        // bound for the previous entity would remain at index 1. After the clear, index 1 is SQL
        // NULL, which the HISTORY NOT NULL column rejects.
        stmt.clearBindings();
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(1, history);
        }
        stmt.bindLong(2, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchRecord entity) {
        // Same binding as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(1, history);
        }
        stmt.bindLong(2, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the
        // key comes from column 3 and updateTime from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchRecord readEntity(Cursor cursor, int offset) {
        // updateTime is read with getLong and no null check because UPDATE_TIME is declared NOT
        // NULL.
        SearchRecord entity = new SearchRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // history
            cursor.getLong(offset + 1) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchRecord entity, int offset) {
        entity.setHistory(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUpdateTime(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(SearchRecord entity, long rowId) {
        // The key is the history text, not the SQLite row id, so rowId is not used.
        return entity.getHistory();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchRecord entity) {
        if(entity != null) {
            return entity.getHistory();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchRecord entity) {
        // Unlike getKey, this dereferences entity without a null check, so entity must be
        // non-null.
        return entity.getHistory() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing rows of this entity may be updated by
        // key.
        return true;
    }
    
}
