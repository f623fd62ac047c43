package garteto.ads;

import garteto.errors.ErrorInfo;

public interface Callback2 {
  void onComplete();

  void onError(ErrorInfo error);
}
