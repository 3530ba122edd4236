// Stand-in for Vector UpdateApp's UpdateCallback: the app's hooks around an update check.
package com.vector.update_app;

public class UpdateCallback {

    /** Turns the update URL's response into a bean; runs on the main thread. */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    /** No update offered, or the check failed (error says which). */
    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
