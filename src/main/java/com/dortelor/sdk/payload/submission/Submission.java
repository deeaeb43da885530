package com.dortelor.sdk.payload.submission;

/**
 * What is posted with code 30 (payload ready): the payload's type and its data.
 */
public final class Submission {

    private Submission() {
    }

    public static final class Entry {
        public final String type;
        public final Object data;

        public Entry(String type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
