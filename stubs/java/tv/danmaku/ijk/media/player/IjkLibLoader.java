// Stand-in for ijkplayer's IjkLibLoader: custom loader for the native libraries (none exist here).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {

    void loadLibrary(String libName);
}
