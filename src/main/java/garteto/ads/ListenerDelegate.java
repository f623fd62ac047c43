package garteto.ads;

/**
 * The native-ad delegate ComponentHost forwards ad, response and paid events to; ResultFactory
 * hands it to ForwardingListener2, which tells it whether the ad view is animated.
 */
public interface ListenerDelegate extends Ad, EventCallback3 {
    void onResult(ResultData data);

    void onAttach();

    void setAnimated(boolean animated);
}
