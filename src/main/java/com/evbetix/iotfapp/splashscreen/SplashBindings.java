/*
 * Injects a VersionChecker by writing it straight into the view model's versionChecker field.
 */
package com.evbetix.iotfapp.splashscreen;

public final class SplashBindings {
    public static void bindVersionChecker(SplashViewModel splashViewModel, VersionChecker versionChecker) {
        splashViewModel.versionChecker = versionChecker;
    }

}
