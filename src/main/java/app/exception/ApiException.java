package app.exception;

import com.rendanex.ztl.vo.JsonResponse;

import java.io.IOException;

/**
 * A failed server reply (or the local offline code 10086) carried as an error. It is an
 * IOException so that an OkHttp interceptor may throw it.
 */
public class ApiException extends IOException {

    public final JsonResponse response;

    public ApiException(JsonResponse response) {
        super(response == null ? (String) null : response.getMessage());
        this.response = response;
    }

    public JsonResponse getResponse() {
        return response;
    }
}
