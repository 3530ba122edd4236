/*
 * Maps CacheInfoVo to the CACHE_INFO_VO table through greenDAO: createTable builds the table,
 * bindValues writes an entity's id and json into statement slots 1 and 2, and readKey and the
 * readEntity methods read the same two columns back at the cursor offset. The column index in
 * Properties, the bind slot and the cursor offset must stay in step, so adding a column means
 * changing all of them together.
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
 * DAO for table "CACHE_INFO_VO".
*/
public class CacheInfoVoDao extends AbstractDao<CacheInfoVo, String> {

    public static final String TABLENAME = "CACHE_INFO_VO";

    /**
     * Properties of entity CacheInfoVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 and the primary-key flag make id the key column; the last argument is the SQL
         * column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }


    public CacheInfoVoDao(DaoConfig config) {
        super(config);
    }
    
    public CacheInfoVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so it can run
        // on every database open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the TEXT cache key, so saving a key again replaces the earlier JSON.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_INFO_VO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_INFO_VO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheInfoVo entity) {
        // Clears bindings first because the statement is reused; a null id or json leaves its slot
        // unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheInfoVo entity) {
        // Same binding for the platform SQLiteStatement; it must match the DatabaseStatement
        // version above.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the entity sit after other
        // columns in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheInfoVo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: offset + 0 is id, offset + 1 is json.
        CacheInfoVo entity = new CacheInfoVo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheInfoVo entity, int offset) {
        // Refills an existing entity from the cursor instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CacheInfoVo entity, long rowId) {
        // The key is the text id, not the SQLite row id, so rowId is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CacheInfoVo entity) {
        // Returns null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CacheInfoVo entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO update stored rows of this entity in place.
        return true;
    }
    
}
