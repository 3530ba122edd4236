/*
 * Looks up an address with the map place-search API and hands the view the coordinates of the
 * first match, converted from BD-09 to GCJ-02. init must run before geocodeAddress because it
 * builds mapApi from mapBaseUrl.
 */
package app.api;

import com.rendanex.ztl.vo.BaiduLocation;
import com.rendanex.ztl.vo.JsonResponse;

import app.api2.PlaceApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.LocationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeocodeRepository extends BaseRepository {
    /** The place-search server's address; a run may point it at another server. */
    public static String mapBaseUrl = "http://api.map.baidu.com/";

    private PlaceApi mapApi;

    @Override
    public void init() {
        // mapBaseUrl is read only here, so changing it later leaves an already built mapApi on the
        // old server.
        mapApi = createNamedService(mapBaseUrl, PlaceApi.class);
    }

    public void geocodeAddress(String address, final LocationView view) {
        Map<String, String> data = new HashMap<>();
        data.put("query", address);
        data.put("region", "全国");
        data.put("output", "json");
        data.put("ak", "YOUR_BAIDU_MAP_AK");
        subscribeRequest(view, mapApi.searchPlace(data), new ResponseSubscriber<JsonResponse<List<BaiduLocation>>>(view) {
            @Override
            public void onData(JsonResponse<List<BaiduLocation>> data) {
                // A null or empty result list ends quietly, and the view gets neither a location
                // nor an error.
                if (data.getResults() == null) {
                    return;
                }
                if (data.getResults().size() < 1) {
                    return;
                }
                BaiduLocation base = data.getResults().get(0);
                // Only the first hit is used, and its BD-09 latitude and longitude are converted
                // before display.
                double[] xy = toGcj02(base.getLocation().getLat(), base.getLocation().getLng());
                view.showLocation(xy[0], xy[1]);
            }
        });
    }

    // BD-09 to GCJ-02; 52.35987755982988 is PI * 3000 / 180
    private double[] toGcj02(double bd_lat, double bd_lon) {
        // Example: bd_lat 0.006 and bd_lon 1.0065 give x 1, y 0 and z 1. The cosine of
        // 52.35987755982988 is -0.5, so theta is 0.0000015 and the result is about lat 0.0000015,
        // lng 1.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double lat = z * Math.sin(theta);
        double lng = z * Math.cos(theta);
        return new double[]{lat, lng};
    }
}
