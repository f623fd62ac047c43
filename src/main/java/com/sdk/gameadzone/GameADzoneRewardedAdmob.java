/*
 * Holds a static config target and instance. It declares two native callbacks, one for a reward ad
 * that loaded and one for a load failure, each taking an instance name.
 */
package com.sdk.gameadzone;

import garteto.config.ConfigTarget;

public class GameADzoneRewardedAdmob {
    public static ConfigTarget rewardedAd;
    public static GameADzoneRewardedAdmob instance;

    public static native void GameADzoneOnRewardADLoaded(String instanceName);
    public static native void GameADzoneOnRewardAdFailedToLoad(String instanceName);
}
