package com.rendanex.ztl.vo;

/**
 * Envelope of every server response, filled by fastjson: code, message and the payload in data.
 * success and tokenValid are flags sent by the server; tokenValid set means the access token has
 * to be refreshed (BaseSubscriber). status is the HTTP-style status of error bodies. results is the
 * payload of the map place search, whose envelope has status 0 and results instead of data.
 * code 10086 is set locally when there is no network (ApiClient).
 */
public class JsonResponse<T> {

    public int code;
    public int status;
    public String message;
    public boolean success;
    public boolean tokenValid;
    public T data;
    public T results;

    public JsonResponse() {
    }

    /**
     * True when the server flagged success, or for a place search answer (results present and
     * status 0).
     */
    public boolean isSuccess() {
        return success || (results != null && status == 0);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isTokenValid() {
        return tokenValid;
    }

    public void setTokenValid(boolean tokenValid) {
        this.tokenValid = tokenValid;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getResults() {
        return results;
    }

    public void setResults(T results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "JsonResponse{code=" + code + ", status=" + status + ", message='" + message + '\''
                + ", success=" + success + ", tokenValid=" + tokenValid + ", data=" + data + '}';
    }
}
