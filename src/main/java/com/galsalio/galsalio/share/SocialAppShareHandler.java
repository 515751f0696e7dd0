/*
 * Fixes the target package to sharePackageH; PackageTextShareHandler does the rest.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageH names.
 */
public class SocialAppShareHandler extends PackageTextShareHandler {

    public SocialAppShareHandler() {
        super(SharePackages.sharePackageH);
    }
}
