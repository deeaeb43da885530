/*
 * Static helpers that write an API object and a SegmentCatalog straight into a
 * DashboardDetailsViewModel's api and Headers3 fields.
 */
package com.evbetix.iotfapp.dashboard;

import com.evbetix.iotfapp.utils.SegmentCatalog;

public final class DashboardHelper {

    public static void bindApi( DashboardDetailsViewModel viewModel, DashboardDetailsApi api) {
        viewModel.api = api;
    }

    public static void setAccessKey(DashboardDetailsViewModel viewModel, SegmentCatalog Headers) {
        viewModel.Headers3 = Headers;
    }

}
