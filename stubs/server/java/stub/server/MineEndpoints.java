// Stand-in for the app's API server: the endpoints of Mine: profile, favourites list, points, VIP, invitations (J96-J102, J112), each computing its answer
// from the store and the request.
package stub.server;

final class MineEndpoints {

    final Endpoints api;
    final Store store;

    MineEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
