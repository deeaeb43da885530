package com.dortelor.core.model.thrift;

public final class ClientInfo implements ClientInfoSource {

    /**
     * Boxed types (String, Boolean, Short) let each field hold null, so readers must not unbox
     * without a null check.
     */
    public final String label2;
    public final OS os;
    public final String version;
    public final Boolean enabled;
    public final Boolean active2;
    public final Short priority;
    public final String label;

    public static final class Builder {

        private OS os;
        private String label;
        private Boolean enabled;
        private String version;
        private String label2;
        private Boolean active2;
        private Short priority;

        /**
         * Every setter returns this so calls can be chained, for example new
         * Builder().active2(true).flag4((short) 1).version().
         */
        public final Builder hasVehicleData(Boolean mapDataLiveData) {
            this.mapDataLiveData = mapDataLiveData;
            return this;
        }

        /**
         * Writes the enabled flag.
         */
        public final Builder label2(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder flag10(String manufacturer) { 
        this.manufacturer = manufacturer;
            return this;
        }

        public final Builder marker(String vehiclesAdded) {
            this.vehiclesAdded = vehiclesAdded;
            return this;
        }

        public final Builder flagFour(Boolean locked) {
            this.locked = locked;
            return this;
        }

        public final Builder description2(ThriftRecord flagFour) {
            this.flagFour = flagFour;
            return this;
        }

        public final Builder os(String osLabel) {
            this.osLabel = osLabel;
            return this;
        }

        public final Builder flagSeven(String label) {
            this.label = label;
            return this;
        }

        /**
         * Takes a Short, so callers passing an int must narrow it first; only -32768 to 32767 fit.
         */
        public final Builder flag4(Short priority) {
            this.priority = priority;
            return this;
        }

        public final Builder shortList(String priorityLabel) {
            this.priorityLabel = priorityLabel;
            return this;
        }

        public final Builder byteC(String TaskLog) {
            this.TaskLog = TaskLog;
            return this;
        }

        /**
         * Builds the ClientInfo from the values set on this builder.
         */
        public final ClientInfo version() {
            return new ClientInfo(this);
        }

        public final Builder locked(Short shortD) {
            this.shortD = shortD; 
        return this;
        }

        public final Builder alarmCount(DeviceState standbyBucket) {
            this.alarmCount = standbyBucket;
        return this;
        }

        public final Builder active2(Boolean active2) {  
        this.active2 = active2; 
        return this;
        }
    }
}
