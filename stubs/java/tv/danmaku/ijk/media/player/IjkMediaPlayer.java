// Stand-in for ijkplayer's IjkMediaPlayer: there are no native libraries, so loading and profiling
// only record that they were asked for. Instances are the player handle IjkVideoView passes to
// listeners.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {

    private static boolean librariesLoaded;
    private static String profileLib;

    public static void loadLibrariesOnce(IjkLibLoader loader) {
        librariesLoaded = true;
    }

    public static void native_profileBegin(String libName) {
        profileLib = libName;
    }

    public static void native_profileEnd() {
        profileLib = null;
    }
}
