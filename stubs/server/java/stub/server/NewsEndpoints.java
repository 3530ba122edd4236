// Stand-in for the app's API server: the endpoints of news, settings, web and PDF pages, error reports (J56-J60, J106-J111), each computing its answer
// from the store and the request.
package stub.server;

final class NewsEndpoints {

    final Endpoints api;
    final Store store;

    NewsEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
    }
}
