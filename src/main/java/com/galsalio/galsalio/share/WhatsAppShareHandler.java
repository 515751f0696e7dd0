/*
 * Fixes the target package to sharePackageA; every step of the send is inherited unchanged.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageA names.
 */
public class WhatsAppShareHandler extends PackageTextShareHandler {

    public WhatsAppShareHandler() {
        super(SharePackages.sharePackageA);
    }
}
