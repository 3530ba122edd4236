// Stand-in for the TRTC demo's sdkadapter TRTCRemoteUserManager: binds remote users' streams to
// views through the (stand-in) TRTCCloud, keeps the list of bound streams for the CDN mix, and
// reports each bind/unbind to the IView.
package com.tencent.liteav.trtc.sdkadapter.remoteuser;

import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCRemoteUserManager {

    /** Remote-side events for the screen. */
    public interface IView {
        void onRemoteViewStatusUpdate(String userId, boolean playing);

        TXCloudVideoView getRemoteUserViewById(String userId, int streamType);

        void onSnapshotRemoteView(Bitmap bitmap);
    }

    private final TRTCCloud trtcCloud;
    private final IView view;
    private final boolean audioOnly;
    /** "userId/streamType" to the view it renders into. */
    private final Map<String, TXCloudVideoView> streams = new LinkedHashMap<>();
    private final List<String> mixUsers = new ArrayList<>();

    public TRTCRemoteUserManager(TRTCCloud trtcCloud, IView view, boolean audioOnly) {
        this.trtcCloud = trtcCloud;
        this.view = view;
        this.audioOnly = audioOnly;
    }

    public void remoteUserVideoAvailable(String userId, int streamType, TXCloudVideoView videoView) {
        if (audioOnly || videoView == null) {
            return;
        }
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
            trtcCloud.startRemoteSubStreamView(userId, videoView);
        } else {
            trtcCloud.startRemoteView(userId, videoView);
        }
        streams.put(userId + "/" + streamType, videoView);
        if (view != null) {
            view.onRemoteViewStatusUpdate(userId, true);
        }
    }

    public void remoteUserVideoUnavailable(String userId, int streamType) {
        stopStream(userId, streamType);
        if (streams.remove(userId + "/" + streamType) != null && view != null) {
            view.onRemoteViewStatusUpdate(userId, false);
        }
    }

    public void removeRemoteUser(String userId) {
        Iterator<String> it = streams.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            int slash = key.lastIndexOf('/');
            if (key.substring(0, slash).equals(userId)) {
                stopStream(userId, Integer.parseInt(key.substring(slash + 1)));
                it.remove();
            }
        }
    }

    /** Recomputes which users go into the mixed CDN stream: every user with a bound stream. */
    public void updateCloudMixtureParams() {
        mixUsers.clear();
        for (String key : streams.keySet()) {
            String userId = key.substring(0, key.lastIndexOf('/'));
            if (!mixUsers.contains(userId)) {
                mixUsers.add(userId);
            }
        }
    }

    public void destroy() {
        for (String key : new ArrayList<>(streams.keySet())) {
            int slash = key.lastIndexOf('/');
            stopStream(key.substring(0, slash), Integer.parseInt(key.substring(slash + 1)));
        }
        streams.clear();
        mixUsers.clear();
    }

    private void stopStream(String userId, int streamType) {
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
            trtcCloud.stopRemoteSubStreamView(userId);
        } else {
            trtcCloud.stopRemoteView(userId);
        }
    }
}
