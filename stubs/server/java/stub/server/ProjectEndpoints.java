// Stand-in for the app's API server: the endpoints of projects, project detail, industries and interviews (J27-J44, J116), each computing its answer
// from the store and the request.
package stub.server;

final class ProjectEndpoints {

    final Endpoints api;
    final Store store;

    ProjectEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
