package app.base.main.ui.widget.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.rendanex.ztl.ui.widget.popup.NewsHotSharePopup;

import app.util.WeChatShareUtils;

/**
 * Sends the captured news image to a WeChat chat, then closes the share popup.
 */
public class WechatShareCallback implements NewsHotSharePopup.ShareCallback {

    public final NewsHotSharePopup popup;

    public WechatShareCallback(NewsHotSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onShared(Bitmap bmp, Uri uri) {
        popup.dismissProgressDialog();
        WeChatShareUtils.shareImageToSession(popup.getContext(), uri);
        popup.dismiss();
    }
}
