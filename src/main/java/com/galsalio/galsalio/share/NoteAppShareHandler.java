/*
 * Fixes the target package to sharePackageJ; sharing itself runs in PackageTextShareHandler.share.
 */
package com.galsalio.galsalio.share;

/**
 * Shares the subject and body as text to the app SharePackages.sharePackageJ names.
 */
public class NoteAppShareHandler extends PackageTextShareHandler {

    public NoteAppShareHandler() {
        super(SharePackages.sharePackageJ);
    }
}
