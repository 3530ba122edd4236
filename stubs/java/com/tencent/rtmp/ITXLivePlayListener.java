// Stand-in for LiteAV's ITXLivePlayListener: live player events (negative codes are errors) and
// network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
