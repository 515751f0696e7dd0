/*
 * Fixes the target package to sharePackageD; the install check, send and error handling are
 * inherited.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageD names.
 */
public class MediaAppShareHandler extends PackageTextShareHandler {

    public MediaAppShareHandler() {
        super(SharePackages.sharePackageD);
    }
}
