/*
 * Fixes the target package to sharePackageF and leaves everything else to the parent class.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageF names.
 */
public class MessagingAppShareHandler extends PackageTextShareHandler {

    public MessagingAppShareHandler() {
        super(SharePackages.sharePackageF);
    }
}
