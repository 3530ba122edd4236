package app.base.main.ui.widget.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.widget.popup.NewsHotSharePopup;

import app.util.WeChatShareUtils;

/**
 * Posts the captured news image to the WeChat moments timeline, then closes the share popup.
 */
public class CircleShareCallback implements NewsHotSharePopup.ShareCallback {

    public final NewsHotSharePopup popup;

    public CircleShareCallback(NewsHotSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onShared(Bitmap bmp, Uri uri) {
        popup.dismissProgressDialog();
        WeChatShareUtils.shareImageToTimeline(popup.getContext(), uri);
        popup.dismiss();
    }
}
