/*
 * Supplies a SegmentCatalog read from an InjectionModule on demand. get() passes the stored module
 * through proxyProvideSegmentCatalog to provideSegmentCatalog, which fetches the catalog and runs
 * a not-null check on it before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.utils.SegmentCatalog;
import unnamed.NullChecks;
import unnamed.Supplier;

public final class SegmentCatalogFactory implements Supplier<SegmentCatalog> {

    /**
     * Set once at construction; every get call asks this module again, so no catalog is cached
     * here.
     */
    private final InjectionModule module;

    public SegmentCatalogFactory(InjectionModule module) {
        this.module = module;
    }

    public static SegmentCatalogFactory create(InjectionModule module) {
        return new SegmentCatalogFactory(module);
    }

    public static SegmentCatalog provideSegmentCatalog(InjectionModule module) {
        SegmentCatalog segmentCatalog = module.getSegmentCatalog();
        NullChecks.checkNotNull(segmentCatalog, "Cannot return null from a non-@Nullable @Provides method");
        return segmentCatalog;
    }

    public static SegmentCatalog proxyProvideSegmentCatalog(InjectionModule instance) {
        return provideSegmentCatalog(instance);
    }

    @Override
    public SegmentCatalog get() {
        return proxyProvideSegmentCatalog(module);
    }
}
