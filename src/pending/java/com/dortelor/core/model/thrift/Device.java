package com.dortelor.core.model.thrift;

/**
 * All fields are public and final, so a Device cannot change once built. The boxed Boolean and
 * Short types let each of these fields hold null.
 */
public final class Device implements Payload {

    public final String label;
    public final OS os;
    public final String label2;
    public final Boolean enabled;
    public final Short rank;
    public final String description;
    public final String version;

    private static final class DeviceSchemeFactory implements SchemeFactory {
    }

    /**
     * Each setter stores its argument unchecked and returns this, so calls chain. Calling the same
     * setter twice keeps the last value, and null is accepted.
     */
    public static final class Builder {
        private String code;
        private Short level;
        private String detail;
        private Boolean active;
        private Boolean enabled;
        private String description;
        private DeviceDetails details;
        private String version;
        private String tag;
        private String alias;
        private String note;
        private String source;
        private String label;
        private String status;
        private OS os;
        private String summary;
        private Short priority;
        private String label2;
        private Boolean visible;
        private Boolean flagged;
        private Short rank;
        private String comment;
        private DeviceSettings settings;

        public final Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * rank is a Short, so callers must narrow any value outside -32768 to 32767 before passing
         * it.
         */
        public final Builder rank(Short rank) {
            this.rank = rank;
            return this;
        }

        public final Builder version(String version) {
            this.version = version;
            return this;
        }

        public final Builder os(OS os) {
            this.os = os;
            return this;
        }

        public final Builder status(String status) {
            this.status = status;
            return this;
        }

        public final Builder source(String source) {
            this.source = source;
            return this;
        }

        public final Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public final Builder label2(String label2) {
            this.label2 = label2;
            return this;
        }

        public final Builder label(String label) {
            this.label = label;
            return this;
        }
    }

}
