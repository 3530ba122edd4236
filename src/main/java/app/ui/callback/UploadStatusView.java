/*
 * Extends UploadView, so implementers also receive showUploadResult, and adds a status callback
 * with a success flag plus message.
 */
package app.ui.callback;

public interface UploadStatusView extends UploadView {
    void showUploadStatus(boolean isUploadSuccess, String msg);
}
