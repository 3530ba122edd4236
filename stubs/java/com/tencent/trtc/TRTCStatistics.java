// Stand-in for the TRTC SDK's TRTCStatistics: periodic call quality figures. No call is measured
// here, so no figures are carried.
package com.tencent.trtc;

public class TRTCStatistics {
}
