// Stand-in for the app's API server: the endpoints of login, register, passwords and identity checks (J06-J19, J115), each computing its answer
// from the store and the request.
package stub.server;

final class LoginEndpoints {

    final Endpoints api;
    final Store store;

    LoginEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
