// Stand-in for the app's API server: the endpoints of drug pipeline data and game ranks (J61-J69, J80-J84), each computing its answer
// from the store and the request.
package stub.server;

final class DrugGameEndpoints {

    final Endpoints api;
    final Store store;

    DrugGameEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
