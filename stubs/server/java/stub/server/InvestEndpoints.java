// Stand-in for the app's API server: the endpoints of investors, institutions and events (J45-J55), each computing its answer
// from the store and the request.
package stub.server;

final class InvestEndpoints {

    final Endpoints api;
    final Store store;

    InvestEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
