// Stand-in for the app's API server: the endpoints of road shows, live rooms, messages and push (J85-J95, J113-J114), each computing its answer
// from the store and the request.
package stub.server;

final class RoadShowEndpoints {

    final Endpoints api;
    final Store store;

    RoadShowEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
