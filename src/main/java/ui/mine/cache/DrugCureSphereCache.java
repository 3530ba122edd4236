/*
 * Lazily created singleton caching DrugCureSphere lists by int type key. putSpheres creates the
 * map on first use and replaces any list already stored under the same key. getSpheres returns the
 * stored list, or a new empty one when the map or the key is missing.
 */
package ui.mine.cache;

import com.rendanex.ztl.vo.DrugCureSphere;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 治疗领域列表缓存
 *
 */
public class DrugCureSphereCache {

    public static DrugCureSphereCache instance;
    public Map<Integer, List<DrugCureSphere>> spheres;

    public static DrugCureSphereCache getInstance() {
        if (instance == null) {
            synchronized (DrugCureSphereCache.class) {
                if (instance == null) {
                    instance = new DrugCureSphereCache();
                }
            }
        }
        return instance;
    }

    public List<DrugCureSphere> getSpheres(int type) {
        List<DrugCureSphere> spheres = new ArrayList<>();
        if (this.spheres == null)
            return spheres;
        spheres = this.spheres.get(type);
        // This also covers a key stored with a null list, so the result is never null.
        if (spheres == null)
            spheres = new ArrayList<>();
        return spheres;
    }

    public void putSpheres(int type, List<DrugCureSphere> spheres) {
        if (this.spheres == null)
            this.spheres = new HashMap<>();
        this.spheres.put(type, spheres);
    }
}
