/*
 * Stores a province, city and district tree in the local database. Provinces are written first.
 * The children of each province and then of each city are gathered into flat lists, and each list
 * is written with one batch insert-or-replace per table.
 */
package app.data;

import com.rendanex.ztl.vo.City;
import com.rendanex.ztl.vo.CityArea;
import com.rendanex.ztl.vo.Province;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class AreaRepository {

    public static AreaRepository instance;

    public static AreaRepository getInstance() {
        if (instance == null) {
            synchronized (AreaRepository.class) {
                if (instance == null) {
                    instance = new AreaRepository();
                }
            }
        }
        return instance;
    }

    public void saveProvinces(List<Province> provinces) {
        DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
        databaseHolder.getProvinceDao2().insertOrReplaceInTx(provinces);

        //保存City信息
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            try {
                //这里可能会产生一个 DaoException
                cities.addAll(provinces.get(i).getChildren());
            } catch (DaoException e) {
                e.printStackTrace();
            }
        }

        List<CityArea> areaList = new ArrayList<>();
        for (int j = 0; j < cities.size(); j++) {
            try {
                areaList.addAll(cities.get(j).getChildren());
            } catch (DaoException e) {
                e.printStackTrace();
            }
        }
        // Cities go in before their areas. Each batch runs in its own transaction, so a failure
        // here leaves the provinces already saved.
        databaseHolder.getCityDao2().insertOrReplaceInTx(cities);
        databaseHolder.getCityAreaDao2().insertOrReplaceInTx(areaList);
    }
}
