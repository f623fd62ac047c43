/*
 * Immutable value that holds a package name or server id, an action, bind flags and the
 * dynamic-lookup choice for a service.
 */
package garteto.account;

public final class ServiceRequest {
	public final String action;
	public final boolean useDynamicLookup;
	public final int flags;
	public final String packageNameOrServerId;
	
	public ServiceRequest(final String packageNameOrServerId, final String action, final boolean required, final int flags, final boolean useDynamicLookup) {
		this.packageNameOrServerId = packageNameOrServerId;
		this.action = action;
		this.flags = flags;
		this.useDynamicLookup = useDynamicLookup;
	}
}
