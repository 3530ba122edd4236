/*
 * Opens the image behind a Uri, decodes it to a bitmap and wraps it in a WeChat image message,
 * with a small JPEG thumbnail built by makeThumb; the two scene methods only choose which scene
 * shareImage targets. The full bitmap is recycled right after makeThumb, and the request goes out
 * through an API handle created with WeChatUtils.WECHAT_APP_ID.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Sends a saved image (by its Uri) to a WeChat chat or to the moments timeline.
 */
public class WeChatShareUtils {

    /**
     * WeChat rejects thumbnails above 32 KB.
     */
    public static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Length in pixels of the thumbnail's longer side, e.g. a 3000x2000 image gives a 150x100
     * thumbnail.
     */
    public static final int THUMB_SIZE = 150;

    public static void shareImageToSession(Context context, Uri uri) {
        shareImage(context, uri, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareImageToTimeline(Context context, Uri uri) {
        shareImage(context, uri, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Does nothing when the Uri is null or cannot be decoded.
     */
    public static void shareImage(Context context, Uri uri, int scene) {
        if (context == null || uri == null) {
            return;
        }
        Bitmap bitmap = null;
        // A missing or unreadable Uri makes openInputStream throw; that is logged and handled like
        // a failed decode, so nothing is sent.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.d("share image read failed: " + e);
        }
        if (bitmap == null) {
            return;
        }

        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = makeThumb(bitmap);
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction tag differ between sends.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeChatUtils.WECHAT_APP_ID, true);
        api.sendReq(req);
    }

    /**
     * A JPEG of at most THUMB_SIZE px on the longer side, lowered in quality until it fits.
     */
    public static byte[] makeThumb(Bitmap bitmap) {
        // The scale can exceed 1: a 100x50 image gives 1.5 and is enlarged to 150x75.
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The floor of 1 keeps thin images valid, e.g. 3000x5 scales its height to 0.25, which
        // would round to 0.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, h, true);
        byte[] data;
        int quality = 90;
        // Quality runs 90, 80 down to 20; the loop stops once the data fits 32 KB or after the
        // quality-20 try, and the last result is returned even if it is still larger.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > THUMB_MAX_BYTES && quality > 10);
        // createScaledBitmap can hand back the source bitmap itself when no scaling is needed, and
        // that bitmap still belongs to the caller.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return data;
    }
}
