/*
 * Reads and writes cached JSON text in the local database, keyed by an id string, through the
 * shared DatabaseHolder session.
 */
package app.data;

import com.rendanex.ztl.vo.CacheInfoVo;

public class CacheRepository {

    public static CacheRepository instance;

    public static CacheRepository getInstance() {
        if (instance == null) {
            synchronized (CacheRepository.class) {
                if (instance == null) {
                    instance = new CacheRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 查询缓存
     */
    public String loadJson(String id) {
        // A missing row yields an empty string; otherwise the row's JSON is returned as stored.
        String cache = "";
        CacheInfoVo cacheInfoVo = DatabaseHolder.getInstance().getCacheInfoVoDao2().load(id);
        if (cacheInfoVo != null) {
            cache = cacheInfoVo.getJson();
        }
        return cache;
    }

    /**
     * 保存缓存
     */
    public void saveCacheInfo(CacheInfoVo cacheInfoVo) {
        // Replaces any row with the same key, so saving again for an id overwrites the old cache.
        DatabaseHolder.getInstance().getCacheInfoVoDao2().insertOrReplace(cacheInfoVo);
    }

}
