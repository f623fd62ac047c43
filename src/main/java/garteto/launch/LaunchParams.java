/*
 * Accepts an application context, a list of component info, a launch metadata bundle and a config
 * callback, but the constructor stores none of them.
 */
package garteto.launch;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import garteto.config.ConfigCallback;
import android.content.pm.ComponentInfo;

public class LaunchParams {
    public LaunchParams(Context applicationContext,
             List<ComponentInfo> componentsInfo, Bundle launchMetadata,
             ConfigCallback configCallback) {
    }
}
