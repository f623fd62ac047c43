package garteto.ads;

public interface AuxConsumer {
    void accept(AdRequestMessage.Builder builder);
}
