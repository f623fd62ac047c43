package garteto.ads;

/** Makes a load's request component builder from its request inputs. */
public interface TransportFactory<R> {
    RequestBuilder<R> create(PayloadHolder config);
}
