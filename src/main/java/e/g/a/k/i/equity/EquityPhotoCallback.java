package e.g.a.k.i.equity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;

public class EquityPhotoCallback implements EquityInfoActivity.PhotoSelectCallback {

    public final EquityInfoActivity activity;

    public EquityPhotoCallback(EquityInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the Uri is used: the progress dialog is hidden, the Uri is stored on the activity for
     * sharing, then the share popup closes.
     */
    @Override
    public void onPhotoSelected(Bitmap bit, Uri uri) {
        activity.dismissProgressDialog();
        EquityInfoActivity.setShareUri(activity, uri);
        EquityInfoActivity.getSharePopup(activity).dismiss();
    }
}
