package garteto.ads;

public final class MeasurementManagerFactory implements Provider {
	
	public final Provider2<PerformanceLog> serviceProvider;

	public MeasurementManagerFactory(Provider2<PerformanceLog> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public final Object get() {
		PerformanceLog arg = serviceProvider.get();
		return new PerformanceLogListener(arg);
	}
}
