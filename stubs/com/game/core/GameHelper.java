package com.game.core;

import android.util.Log;

/**
 * Stand-in for the game engine's bridge to Lua: logs what the Lua side is handed, under the tag
 * "GameHelper", as "function(code, data)".
 */
public class GameHelper {
    public static void callLuaFunction(String function, int code, String data) {
        Log.i("GameHelper", function + "(" + code + ", " + data + ")");
    }
}
