/*
 * Manages a user's favorites: it checks whether a URL is favorited, adds and removes favorites,
 * and loads paged lists of favorited investments, news and projects. Every method follows the same
 * path. It builds one FavoriteApi request and hands it, with the view and a ResponseSubscriber, to
 * subscribeRequest from BaseRepository. The subscriber's onData then passes the response payload
 * to one view callback. Adding and removing a favorite check the UserSession login state first and
 * open the login screen instead of sending anything.
 */
package app.api;

import com.rendanex.ztl.vo.CollectInvest;
import com.rendanex.ztl.vo.CollectNewsNormal;
import com.rendanex.ztl.vo.CollectProject;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import app.api2.FavoriteApi;
import app.ui.base.BaseRepository;
import app.data.UserSession;
import app.presenter.ResponseSubscriber;
import app.ui.callback.BooleanStateView;
import app.ui.callback.CollectInvestView;
import app.ui.callback.CollectNewsView;
import app.ui.callback.CollectProjectView;

import java.util.List;
import java.util.Map;

public class CollectPresenter extends BaseRepository {

    public FavoriteApi collectApi;
    @Override
    public void init() {
        // collectApi stays null until init runs, and every request method dereferences it.
        collectApi = createService(FavoriteApi.class);
    }

    public void queryCollected(String url, final BooleanStateView view) {
        // Passes false as the subscriber's second argument; the other calls here use the
        // one-argument form.
        subscribeRequest(view, collectApi.checkFavorite(url), new ResponseSubscriber<JsonResponse<Boolean>>(view, false) {
            @Override
            public void onData(JsonResponse<Boolean> data) {
                view.showSubscribed(data.getData());
            }
        });
    }

    public void addCollect(Map<String, String> params, final BooleanStateView view) {
        // A logged-out user gets openLogin and the method returns before buildJsonBody or any
        // request runs.
        if(!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
            return;
        }
        // The params map is turned into the request body by buildJsonBody rather than sent as a
        // map like the list calls.
        subscribeRequest(view, collectApi.addFavorite(buildJsonBody(params)), new ResponseSubscriber<JsonResponse>(view) {
            @Override
            public void onData(JsonResponse data) {
                view.showRefreshing(true);
            }
        });
    }

    public void listCollectedInvests(Map<String, String> params, final CollectInvestView view) {
        // Writes a fixed type code into the caller's own map, replacing any "type" entry it
        // already had; the map keeps that value after the call returns.
        params.put("type", "6");
        subscribeRequest(view, collectApi.getMyInvestFavorites(params), new ResponseSubscriber<JsonResponse<Page<List<CollectInvest>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<CollectInvest>>> data) {
                view.showCollectedInvests(data.getData());
            }
        });
    }

    public void listCollectedNews(Map<String, String> params, final CollectNewsView view) {
        // Same as the investment list, with a different fixed type code written into the caller's
        // map.
        params.put("type", "5");
        subscribeRequest(view, collectApi.getMyNewsFavorites(params), new ResponseSubscriber<JsonResponse<Page<List<CollectNewsNormal>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<CollectNewsNormal>>> data) {
                view.showCollectedNews(data.getData());
            }
        });
    }

    public void listCollectedProjects(Map<String, String> params, final CollectProjectView view) {
        // Same pattern again, with a third fixed type code overwriting the caller's "type" entry.
        params.put("type", "7");
        subscribeRequest(view, collectApi.getMyProjectFavorites(params), new ResponseSubscriber<JsonResponse<Page<List<CollectProject>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<CollectProject>>> data) {
                view.showCollectedProjects(data.getData());
            }
        });
    }

    public void cancelCollect(String id, final BooleanStateView view) {
        // Same login guard as addCollect: no request is sent for a logged-out user.
        if(!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
            return;
        }
        subscribeRequest(view, collectApi.deleteFavorite(id), new ResponseSubscriber<JsonResponse>(view) {
            @Override
            public void onData(JsonResponse data) {
                view.showEditable(true);
            }
        });
    }
}
