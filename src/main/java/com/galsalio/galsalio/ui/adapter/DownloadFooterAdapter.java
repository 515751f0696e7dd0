package com.galsalio.galsalio.ui.adapter;

/**
 * Footer of a download row; the row holder keeps a reference to it and nothing more.
 */
public class DownloadFooterAdapter {
}
