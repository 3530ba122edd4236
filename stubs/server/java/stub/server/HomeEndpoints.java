// Stand-in for the app's API server: the endpoints of home feed, global search and the start-up jobs (J01-J05, J20-J26, J103-J105), each computing its answer
// from the store and the request.
package stub.server;

final class HomeEndpoints {

    final Endpoints api;
    final Store store;

    HomeEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
