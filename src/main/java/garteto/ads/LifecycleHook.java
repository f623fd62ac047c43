package garteto.ads;

import android.content.Context;

/**
 * Called with a context at create, resume and destroy.
 */
public interface LifecycleHook
{
    void onCreate(Context context);
    
    void onDestroy(Context context);
    
    void onResume(Context context);
}
