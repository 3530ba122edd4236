// Stand-in for okhttp-utils' Callback (fork with the response-carrying onError and validateError):
// turns a response into T; the hooks run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download/upload progress, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** response is null when no response arrived. */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Readable message for a failed request. */
    public String validateError(Exception error, Response response) {
        if (response != null && !response.isSuccessful()) {
            return "code: " + response.code() + " message: " + response.message();
        }
        return error == null ? "unknown error" : String.valueOf(error.getMessage());
    }
}
