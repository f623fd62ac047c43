package garteto.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class ApplicationPackageFactory implements InstanceFactory
{
    public final InstanceProvider<ApplicationInfo> applicationInfoProvider;
    public final InstanceProvider<PackageInfo> packageInfoProvider;
    
    public ApplicationPackageFactory(final InstanceProvider<ApplicationInfo> applicationInfoProvider, final InstanceProvider<PackageInfo> packageInfoProvider) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
    }
    
    /**
     * Queries application info first, then package info, and builds a new ApplicationPackage on
     * every call.
     */
    @Override
    public final Object get() {
        return new ApplicationPackage(this.applicationInfoProvider.get(), this.packageInfoProvider.get());
    }
}
