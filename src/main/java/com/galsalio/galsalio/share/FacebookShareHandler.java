/*
 * Fixes the target package to sharePackageB; every check and the send run in
 * PackageTextShareHandler.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageB names.
 */
public class FacebookShareHandler extends PackageTextShareHandler {

    public FacebookShareHandler() {
        super(SharePackages.sharePackageB);
    }
}
