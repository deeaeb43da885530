package com.dortelor.sdk.payload.submission;

/**
 * A selection of stored payloads: its where clause and the values bound to it.
 */
public final class SubmissionKey {

    final String where;
    final String[] args;

    public SubmissionKey(String where, String... args) {
        this.where = where;
        this.args = args;
    }
}
