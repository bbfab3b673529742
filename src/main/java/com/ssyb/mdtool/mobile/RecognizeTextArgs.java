/*
 * Immutable value handed from recognizeText to its background work. maxPages is a boxed Integer so
 * that a missing value stays null instead of becoming zero.
 */
package com.ssyb.mdtool.mobile;

/** Arguments of recognizeText: the file's Uri and, for a PDF, how many pages to read (null when absent). */
public final class RecognizeTextArgs {
    private final String uri;
    private final Integer maxPages;

    public RecognizeTextArgs(String uri, Integer maxPages) {
        this.uri = uri;
        this.maxPages = maxPages;
    }

    public String getUri() {
        return uri;
    }

    public Integer getMaxPages() {
        return maxPages;
    }
}
