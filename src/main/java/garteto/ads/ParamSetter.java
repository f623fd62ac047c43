package garteto.ads;

import android.os.RemoteException;

public final class ParamSetter implements AppConfig.ServiceCallback {
   public final String value;

   @Override
   public final void apply(RemoteConfigService provider) throws RemoteException {
      provider.setValue(value);
   }

   public ParamSetter(String value) {
      this.value = value;
   }
}
