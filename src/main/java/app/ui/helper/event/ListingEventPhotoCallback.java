package app.ui.helper.event;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.event.ListingEventInfoActivity;

public class ListingEventPhotoCallback implements ListingEventInfoActivity.ShareCallback {

    public final ListingEventInfoActivity activity;

    public ListingEventPhotoCallback(ListingEventInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the image is saved. Only the Uri is kept on the activity, after hiding progress
     * and before the popup opens.
     */
    @Override
    public void onImageSaved(Bitmap bitmap, Uri uri) {
        activity.dismissProgressDialog();
        activity.shareUri = uri;
        activity.sharePopup.showPopupWindow();
    }
}
