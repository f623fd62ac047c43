/*
 * Adds API 19 view helpers: attachment checks through View.isAttachedToWindow, and layout params
 * that fill the parent in both directions.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(value=19)
public abstract class ViewApiCompat extends DiskSpaceApi {

  public ViewApiCompat() {
    super();
  }

  @Override
  public final boolean isViewAttached(View view) {
    return view.isAttachedToWindow();
  }

  @Override
  public final ViewGroup.LayoutParams createMatchParentLayoutParams() {
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
