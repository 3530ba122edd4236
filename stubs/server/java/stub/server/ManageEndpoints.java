// Stand-in for the app's API server: the endpoints of project management, capital increase and share transfer (J70-J79), each computing its answer
// from the store and the request.
package stub.server;

final class ManageEndpoints {

    final Endpoints api;
    final Store store;

    ManageEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
