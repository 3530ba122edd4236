// Stand-in for the app's API server: the endpoints of home feed, global search and the start-up jobs, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONObject;

final class HomeEndpoints {

    final Endpoints api;
    final Store store;

    HomeEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // global search: how many projects, institutions and investors match the keyword
        api.routes.put("GET home/global/search", this::globalSearch);
    }

    /** The counts SearchGlobalCount reads; the keyword is matched as the three list endpoints match it. */
    Object globalSearch(Call call) {
        String keyword = call.param("keyword");
        JSONObject counts = new JSONObject(true);
        counts.put("displayProjectCount", Endpoints.where(store.projects, r -> Endpoints.mentions(r.getString("projectName"), keyword)
                || Endpoints.mentions(r.getString("companyName"), keyword)).size());
        counts.put("investmentCount", Endpoints.where(store.investments,
                r -> Endpoints.mentions(r.getString("companyName"), keyword)).size());
        counts.put("investorCount", Endpoints.where(store.investors,
                r -> Endpoints.mentions(r.getString("realname"), keyword)).size());
        return counts;
    }
}
