/*
 * Fixes the target package to sharePackageI; the parent does the checks, the sending and the
 * failure handling.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageI names.
 */
public class ChatAppShareHandler extends PackageTextShareHandler {

    public ChatAppShareHandler() {
        super(SharePackages.sharePackageI);
    }
}
