package com.game.core;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity: the hooks the game's Lua side calls on the SDK layer.
 */
public abstract class GameActivity extends Activity {
    public abstract boolean checkConfig(String key);

    public abstract void login();

    public abstract int getGame_pkg();

    public abstract boolean isSwitchAccount();

    public abstract void pay(String str);

    public abstract void openKefu(String roleInfo);

    public abstract void exit();

    public abstract void openCenter();

    public abstract void openShequ();

    public abstract void switchAccount();

    public abstract void sdkInit();

    public abstract void sdkexit();

    public abstract void submitExtraData(String str);
}
