package garteto.ads;

import garteto.util.Preconditions;

public final class NetworkEventLogSupplier implements Provider {

    @Override
    public final Object get() {
        NetworkEventGroup holder = new NetworkEventGroup(NetworkEvent.REQUEST_WILL_MAKE_NETWORK_REQUEST, NetworkEvent.REQUEST_DID_RECEIVE_NETWORK_RESPONSE, NetworkEvent.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST);
        Preconditions.validate(holder);
        return holder;
    }
}
