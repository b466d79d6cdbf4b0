package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's audio: keeps and logs whether the background music plays.
 */
public class Cocos2dxHelper {
    public static boolean musicPlaying = true;

    public static void pauseBackgroundMusic() {
        musicPlaying = false;
        Log.i("Cocos2dxHelper", "background music paused");
    }

    public static void resumeBackgroundMusic() {
        musicPlaying = true;
        Log.i("Cocos2dxHelper", "background music resumed");
    }
}
