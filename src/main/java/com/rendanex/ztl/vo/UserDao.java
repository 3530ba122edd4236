/*
 * Maps User objects to the USER SQLite table through greenDAO. Several things follow one shared
 * column order, from CODE at ordinal 0 to VIP_FLAG at 34: the Properties ordinals, the createTable
 * column list, the 1-based indices in bindValues, and the cursor offsets and constructor arguments
 * in readEntity. Writes go through either bindValues overload, and reads go through readKey and
 * the two readEntity forms. The text column CODE is the primary key everywhere. Nullable object
 * fields become NULL columns, while primitive fields sit in NOT NULL INTEGER columns and are
 * always written.
 */
package com.rendanex.ztl.vo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, String> {

    /**
     * Table name, used double-quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Code sets it. Ordinal 0 must stay
         * the first column, because readKey reads the key from offset + 0.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property AccessToken = new Property(2, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property AreaCode = new Property(4, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaName = new Property(5, String.class, "areaName", false, "AREA_NAME");
        /**
         * Primitive long and int properties map to NOT NULL INTEGER columns, so bindValues always
         * binds them and readEntity reads them without a null check.
         */
        public final static Property Birthday = new Property(6, long.class, "birthday", false, "BIRTHDAY");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Integral = new Property(8, int.class, "integral", false, "INTEGRAL");
        public final static Property InvestmentClaimStatus = new Property(9, int.class, "investmentClaimStatus", false, "INVESTMENT_CLAIM_STATUS");
        public final static Property InvestorAuthStatus = new Property(10, int.class, "investorAuthStatus", false, "INVESTOR_AUTH_STATUS");
        public final static Property LastLoginTime = new Property(11, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property MemberCode = new Property(12, String.class, "memberCode", false, "MEMBER_CODE");
        public final static Property PersonalEmail = new Property(13, String.class, "personalEmail", false, "PERSONAL_EMAIL");
        public final static Property PersonalPosition = new Property(14, String.class, "personalPosition", false, "PERSONAL_POSITION");
        public final static Property ProfilePhotoUrl = new Property(15, String.class, "profilePhotoUrl", false, "PROFILE_PHOTO_URL");
        public final static Property Realname = new Property(16, String.class, "realname", false, "REALNAME");
        public final static Property RealnameAuthStatus = new Property(17, int.class, "realnameAuthStatus", false, "REALNAME_AUTH_STATUS");
        public final static Property RefreshToken = new Property(18, String.class, "refreshToken", false, "REFRESH_TOKEN");
        public final static Property Sex = new Property(19, int.class, "sex", false, "SEX");
        public final static Property SuperFlag = new Property(20, int.class, "superFlag", false, "SUPER_FLAG");
        public final static Property Telephone = new Property(21, String.class, "telephone", false, "TELEPHONE");
        public final static Property WechatNum = new Property(22, String.class, "wechatNum", false, "WECHAT_NUM");
        public final static Property WxLoginRecordId = new Property(23, String.class, "wxLoginRecordId", false, "WX_LOGIN_RECORD_ID");
        public final static Property WxLoginResultCode = new Property(24, int.class, "wxLoginResultCode", false, "WX_LOGIN_RESULT_CODE");
        public final static Property CreateUser = new Property(25, String.class, "createUser", false, "CREATE_USER");
        public final static Property Deleted = new Property(26, int.class, "deleted", false, "DELETED");
        public final static Property IdcardNum = new Property(27, String.class, "idcardNum", false, "IDCARD_NUM");
        public final static Property IdcardUrl = new Property(28, String.class, "idcardUrl", false, "IDCARD_URL");
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        /**
         * Declared as Date but stored in an INTEGER column that may be NULL. bindValues writes
         * Date.getTime() milliseconds, and readEntity builds a Date from that number again.
         */
        public final static Property UpdateTime = new Property(30, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateUser = new Property(31, String.class, "updateUser", false, "UPDATE_USER");
        public final static Property PasswordSetFlag = new Property(32, int.class, "passwordSetFlag", false, "PASSWORD_SET_FLAG");
        public final static Property PayPasswordSetFlag = new Property(33, int.class, "payPasswordSetFlag", false, "PAY_PASSWORD_SET_FLAG");
        /**
         * This is the last ordinal, 34, which gives 35 columns. A new property needs the next
         * ordinal plus matching entries in createTable, both bindValues overloads, both readEntity
         * forms and the User constructor call.
         */
        public final static Property VipFlag = new Property(34, int.class, "vipFlag", false, "VIP_FLAG");
    }


    /**
     * Builds the DAO from its table configuration without a session.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands a DaoSession to the base class.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "USER" (, so
        // calling it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals. Each NOT NULL INTEGER column backs a
        // primitive field, and UPDATE_TIME is the only INTEGER column left nullable because it
        // holds a Date that may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: code
                "\"USERNAME\" TEXT," + // 1: username
                "\"ACCESS_TOKEN\" TEXT," + // 2: accessToken
                "\"ADDRESS\" TEXT," + // 3: address
                "\"AREA_CODE\" TEXT," + // 4: areaCode
                "\"AREA_NAME\" TEXT," + // 5: areaName
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 6: birthday
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 8: integral
                "\"INVESTMENT_CLAIM_STATUS\" INTEGER NOT NULL ," + // 9: investmentClaimStatus
                "\"INVESTOR_AUTH_STATUS\" INTEGER NOT NULL ," + // 10: investorAuthStatus
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 11: lastLoginTime
                "\"MEMBER_CODE\" TEXT," + // 12: memberCode
                "\"PERSONAL_EMAIL\" TEXT," + // 13: personalEmail
                "\"PERSONAL_POSITION\" TEXT," + // 14: personalPosition
                "\"PROFILE_PHOTO_URL\" TEXT," + // 15: profilePhotoUrl
                "\"REALNAME\" TEXT," + // 16: realname
                "\"REALNAME_AUTH_STATUS\" INTEGER NOT NULL ," + // 17: realnameAuthStatus
                "\"REFRESH_TOKEN\" TEXT," + // 18: refreshToken
                "\"SEX\" INTEGER NOT NULL ," + // 19: sex
                "\"SUPER_FLAG\" INTEGER NOT NULL ," + // 20: superFlag
                "\"TELEPHONE\" TEXT," + // 21: telephone
                "\"WECHAT_NUM\" TEXT," + // 22: wechatNum
                "\"WX_LOGIN_RECORD_ID\" TEXT," + // 23: wxLoginRecordId
                "\"WX_LOGIN_RESULT_CODE\" INTEGER NOT NULL ," + // 24: wxLoginResultCode
                "\"CREATE_USER\" TEXT," + // 25: createUser
                "\"DELETED\" INTEGER NOT NULL ," + // 26: deleted
                "\"IDCARD_NUM\" TEXT," + // 27: idcardNum
                "\"IDCARD_URL\" TEXT," + // 28: idcardUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 29: status
                "\"UPDATE_TIME\" INTEGER," + // 30: updateTime
                "\"UPDATE_USER\" TEXT," + // 31: updateUser
                "\"PASSWORD_SET_FLAG\" INTEGER NOT NULL ," + // 32: passwordSetFlag
                "\"PAY_PASSWORD_SET_FLAG\" INTEGER NOT NULL ," + // 33: payPasswordSetFlag
                "\"VIP_FLAG\" INTEGER NOT NULL );"); // 34: vipFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "USER", which succeeds when the
        // table is missing; with false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field of entity to a statement whose parameters follow the column order. Indices
     * are 1-based, so ordinal n goes to index n + 1: code goes to 1 and vipFlag to 35.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        // Resets every parameter to NULL first. Null fields are skipped rather than bound, so
        // without this a reused statement would keep the previous entity's value in those slots.
        stmt.clearBindings();
 
        // A null code leaves the primary-key parameter NULL, which the NOT NULL constraint on CODE
        // turns away on insert.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(5, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(6, areaName);
        }
        // Primitive getters cannot return null, so these are bound without a check; int values
        // widen to long for bindLong.
        stmt.bindLong(7, entity.getBirthday());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getIntegral());
        stmt.bindLong(10, entity.getInvestmentClaimStatus());
        stmt.bindLong(11, entity.getInvestorAuthStatus());
        stmt.bindLong(12, entity.getLastLoginTime());
 
        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(13, memberCode);
        }
 
        String personalEmail = entity.getPersonalEmail();
        if (personalEmail != null) {
            stmt.bindString(14, personalEmail);
        }
 
        String personalPosition = entity.getPersonalPosition();
        if (personalPosition != null) {
            stmt.bindString(15, personalPosition);
        }
 
        String profilePhotoUrl = entity.getProfilePhotoUrl();
        if (profilePhotoUrl != null) {
            stmt.bindString(16, profilePhotoUrl);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(17, realname);
        }
        // realnameAuthStatus is a primitive placed between two nullable strings, so index 18 is
        // always bound while 17 and 19 may stay NULL.
        stmt.bindLong(18, entity.getRealnameAuthStatus());
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(19, refreshToken);
        }
        stmt.bindLong(20, entity.getSex());
        stmt.bindLong(21, entity.getSuperFlag());
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(22, telephone);
        }
 
        String wechatNum = entity.getWechatNum();
        if (wechatNum != null) {
            stmt.bindString(23, wechatNum);
        }
 
        String wxLoginRecordId = entity.getWxLoginRecordId();
        if (wxLoginRecordId != null) {
            stmt.bindString(24, wxLoginRecordId);
        }
        stmt.bindLong(25, entity.getWxLoginResultCode());
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(26, createUser);
        }
        stmt.bindLong(27, entity.getDeleted());
 
        String idcardNum = entity.getIdcardNum();
        if (idcardNum != null) {
            stmt.bindString(28, idcardNum);
        }
 
        String idcardUrl = entity.getIdcardUrl();
        if (idcardUrl != null) {
            stmt.bindString(29, idcardUrl);
        }
        stmt.bindLong(30, entity.getStatus());
 
        // Stored as epoch milliseconds: a Date whose getTime() is 1500 is bound as 1500, and a
        // null Date leaves the column NULL.
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(31, updateTime.getTime());
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(32, updateUser);
        }
        stmt.bindLong(33, entity.getPasswordSetFlag());
        stmt.bindLong(34, entity.getPayPasswordSetFlag());
        // Index 35 is the last parameter and matches VIP_FLAG, the 35th column.
        stmt.bindLong(35, entity.getVipFlag());
    }

    /**
     * Same bindings, index for index, as the overload above, but for the platform SQLiteStatement
     * type. A change to one overload must be mirrored in the other, or the two write paths store
     * different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared for the same reason as in the other overload, since null fields are skipped
        // rather than bound.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(5, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(6, areaName);
        }
        stmt.bindLong(7, entity.getBirthday());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getIntegral());
        stmt.bindLong(10, entity.getInvestmentClaimStatus());
        stmt.bindLong(11, entity.getInvestorAuthStatus());
        stmt.bindLong(12, entity.getLastLoginTime());
 
        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(13, memberCode);
        }
 
        String personalEmail = entity.getPersonalEmail();
        if (personalEmail != null) {
            stmt.bindString(14, personalEmail);
        }
 
        String personalPosition = entity.getPersonalPosition();
        if (personalPosition != null) {
            stmt.bindString(15, personalPosition);
        }
 
        String profilePhotoUrl = entity.getProfilePhotoUrl();
        if (profilePhotoUrl != null) {
            stmt.bindString(16, profilePhotoUrl);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(17, realname);
        }
        stmt.bindLong(18, entity.getRealnameAuthStatus());
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(19, refreshToken);
        }
        stmt.bindLong(20, entity.getSex());
        stmt.bindLong(21, entity.getSuperFlag());
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(22, telephone);
        }
 
        String wechatNum = entity.getWechatNum();
        if (wechatNum != null) {
            stmt.bindString(23, wechatNum);
        }
 
        String wxLoginRecordId = entity.getWxLoginRecordId();
        if (wxLoginRecordId != null) {
            stmt.bindString(24, wxLoginRecordId);
        }
        stmt.bindLong(25, entity.getWxLoginResultCode());
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(26, createUser);
        }
        stmt.bindLong(27, entity.getDeleted());
 
        String idcardNum = entity.getIdcardNum();
        if (idcardNum != null) {
            stmt.bindString(28, idcardNum);
        }
 
        String idcardUrl = entity.getIdcardUrl();
        if (idcardUrl != null) {
            stmt.bindString(29, idcardUrl);
        }
        stmt.bindLong(30, entity.getStatus());
 
        // Converted to milliseconds so it matches what readEntity turns back into a Date.
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(31, updateTime.getTime());
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(32, updateUser);
        }
        stmt.bindLong(33, entity.getPasswordSetFlag());
        stmt.bindLong(34, entity.getPayPasswordSetFlag());
        stmt.bindLong(35, entity.getVipFlag());
    }

    /**
     * Reads only the primary key, which sits at offset + 0 because CODE is the first column.
     * offset lets the row start later in a cursor that holds other columns first; with offset 5,
     * the key is read from column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new User from the 35 columns starting at offset, passing them to the constructor in
     * ordinal order. Text and Date columns turn SQL NULL into null, while primitive columns are
     * read directly and rely on their NOT NULL constraint.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments are positional. Swapping two columns of the same type here would still compile
        // but fill the wrong fields.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accessToken
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // areaName
            cursor.getLong(offset + 6), // birthday
            cursor.getLong(offset + 7), // createTime
            cursor.getInt(offset + 8), // integral
            cursor.getInt(offset + 9), // investmentClaimStatus
            cursor.getInt(offset + 10), // investorAuthStatus
            cursor.getLong(offset + 11), // lastLoginTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // memberCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // personalEmail
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // personalPosition
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // profilePhotoUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // realname
            cursor.getInt(offset + 17), // realnameAuthStatus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // refreshToken
            cursor.getInt(offset + 19), // sex
            cursor.getInt(offset + 20), // superFlag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // telephone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // wechatNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // wxLoginRecordId
            cursor.getInt(offset + 24), // wxLoginResultCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // createUser
            cursor.getInt(offset + 26), // deleted
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // idcardNum
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // idcardUrl
            cursor.getInt(offset + 29), // status
            cursor.isNull(offset + 30) ? null : new java.util.Date(cursor.getLong(offset + 30)), // updateTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // updateUser
            cursor.getInt(offset + 32), // passwordSetFlag
            cursor.getInt(offset + 33), // payPasswordSetFlag
            cursor.getInt(offset + 34) // vipFlag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset instead of creating a
     * new object, with the same null handling as the constructor form. Anyone holding a reference
     * to this object sees its fields replaced in place.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // The key is included, so the entity takes on whatever code the row holds.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccessToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAreaName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setIntegral(cursor.getInt(offset + 8));
        entity.setInvestmentClaimStatus(cursor.getInt(offset + 9));
        entity.setInvestorAuthStatus(cursor.getInt(offset + 10));
        entity.setLastLoginTime(cursor.getLong(offset + 11));
        entity.setMemberCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPersonalEmail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPersonalPosition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProfilePhotoUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRealname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRealnameAuthStatus(cursor.getInt(offset + 17));
        entity.setRefreshToken(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSex(cursor.getInt(offset + 19));
        entity.setSuperFlag(cursor.getInt(offset + 20));
        entity.setTelephone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWechatNum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWxLoginRecordId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWxLoginResultCode(cursor.getInt(offset + 24));
        entity.setCreateUser(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDeleted(cursor.getInt(offset + 26));
        entity.setIdcardNum(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIdcardUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.getInt(offset + 29));
        // A NULL UPDATE_TIME becomes null rather than a Date at 0 milliseconds.
        entity.setUpdateTime(cursor.isNull(offset + 30) ? null : new java.util.Date(cursor.getLong(offset + 30)));
        entity.setUpdateUser(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPasswordSetFlag(cursor.getInt(offset + 32));
        entity.setPayPasswordSetFlag(cursor.getInt(offset + 33));
        // Last column, at offset + 34; the row therefore spans offsets offset through offset + 34.
        entity.setVipFlag(cursor.getInt(offset + 34));
     }
    
    /**
     * The key is the text code, not the SQLite rowid, so rowId is ignored and the entity's own
     * code is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(User entity, long rowId) {
        return entity.getCode();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(User entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from entity without a null check, so it expects a non-null
     * argument. It returns true only when code has been set.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getCode() != null;
    }

    /**
     * Reports User objects to the base class as mutable; the setter-based readEntity depends on
     * that.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
