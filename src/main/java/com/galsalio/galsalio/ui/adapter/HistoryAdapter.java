package com.galsalio.galsalio.ui.adapter;

/**
 * Search history of the keyword page; the page keeps a reference to it and nothing more.
 */
public class HistoryAdapter {
}
