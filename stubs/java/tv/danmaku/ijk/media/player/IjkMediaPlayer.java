// Stand-in for ijkplayer's IjkMediaPlayer: there are no native libraries, so loading and profiling
// do nothing. Instances are the player handle IjkVideoView passes to listeners.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {

    public static void loadLibrariesOnce(IjkLibLoader loader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
