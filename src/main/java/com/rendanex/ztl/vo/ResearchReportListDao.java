/*
 * Maps ResearchReportList to RESEARCH_REPORT_LIST through greenDAO. The key is the SQLite row id,
 * which stays null until the first insert and is then written back into the entity by
 * updateKeyAfterInsert. bindValues and the two readEntity forms share one column order, id then
 * the five text fields. Later saves of the same object carry that id, so greenDAO acts on the row
 * it already has instead of adding a new one.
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
 * DAO for table "RESEARCH_REPORT_LIST".
*/
public class ResearchReportListDao extends AbstractDao<ResearchReportList, Long> {

    public static final String TABLENAME = "RESEARCH_REPORT_LIST";

    /**
     * Properties of entity ResearchReportList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID. Ordinal n is bound at index n+1 and read at
         * cursor offset+n, so Url, ordinal 5, binds at 6 and is read at offset+5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property PublishTime = new Property(2, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property IndustryCategory = new Property(3, String.class, "industryCategory", false, "INDUSTRY_CATEGORY");
        public final static Property OssUrl = new Property(4, String.class, "ossUrl", false, "OSS_URL");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
    }


    public ResearchReportListDao(DaoConfig config) {
        super(config);
    }
    
    public ResearchReportListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an autoincrement row id, so ordering by it gives save order.
        db.execSQL("CREATE TABLE " + constraint + "\"RESEARCH_REPORT_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"PUBLISH_TIME\" TEXT ," + // 2: publishTime
                "\"INDUSTRY_CATEGORY\" TEXT ," + // 3: industryCategory
                "\"OSS_URL\" TEXT ," + // 4: ossUrl
                "\"URL\" TEXT);"); // 5: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every saved report row along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESEARCH_REPORT_LIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ResearchReportList entity) {
        // Clearing first stops a value from the previous report from carrying over into this one.
        // Any field that is null is left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // On a first save id is null, so _id is left unbound and SQLite assigns the next
        // autoincrement value. For example, if that value is 7, updateKeyAfterInsert then sets id
        // to 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(3, publishTime);
        }
 
        String industryCategory = entity.getIndustryCategory();
        if (industryCategory != null) {
            stmt.bindString(4, industryCategory);
        }
 
        String ossUrl = entity.getOssUrl();
        // ossUrl and url are bound on their own, so a report that has only one of the two links
        // stores NULL for the other.
        if (ossUrl != null) {
            stmt.bindString(5, ossUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    /**
     * This overload mirrors the one above for the framework's SQLiteStatement. Both must keep the
     * same bind indexes, or the columns would be saved out of order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ResearchReportList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(3, publishTime);
        }
 
        String industryCategory = entity.getIndustryCategory();
        if (industryCategory != null) {
            stmt.bindString(4, industryCategory);
        }
 
        String ossUrl = entity.getOssUrl();
        if (ossUrl != null) {
            stmt.bindString(5, ossUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null id comes back as null instead of 0 from getLong, so an unsaved key stays apart
        // from a real row id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ResearchReportList readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, because of a joined query, the id is read from cursor column 2
        // and the title from column 3. The order of constructor arguments must match this column
        // order.
        ResearchReportList entity = new ResearchReportList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publishTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // industryCategory
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ossUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResearchReportList entity, int offset) {
        // Refreshes an existing object in place. The id is overwritten too, so the object takes
        // the key of the row it was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublishTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndustryCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOssUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ResearchReportList entity, long rowId) {
        // The key is the SQLite row id, so the entity learns it here after its first insert.
        entity.setId(rowId);
        // Returns the same row id that was just stored, so the framework's identity cache and the
        // entity agree on the key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ResearchReportList entity) {
        // Accepts a null entity and returns null, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ResearchReportList entity) {
        // An entity counts as stored once it has an id. A new report read from JSON has none,
        // because the id is never filled from JSON.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update rows and refresh entities in place.
        return true;
    }
    
}
