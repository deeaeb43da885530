package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;

/**
 * Immutable record: every field is public and final, and because all of them are boxed or
 * reference types, any of them can hold null.
 */
public final class ThriftRecord implements com.dortelor.core.model.thrift.ThriftSerializable
{
    public final Boolean bluetoothEvents;
    public final List<Short> shortList;
    public final Boolean flagFour;
    public final Boolean expectedFiredAt;
    public final GeoLocation incidentAddress;
    public final Map<Byte, List<Byte>> dialog;
    public final List<Short> shortListTwo;
    public final Boolean flagSix;
    public final Boolean flagSeven;
    
    /**
     * Each setter returns this so calls can be chained. Required fields reject null as soon as
     * they are set, not later.
     */
    public static final class Builder
    {
        private Boolean bluetoothEvents;
        private List<Short> shortList;
        private Boolean listener;
        private Boolean expectedFiredAt;
        private GeoLocation incidentAddress;
        private Map<Byte, List<Byte>> dialog;
        private List<Short> shortListTwo;
        private Boolean flagSix;
        private Boolean flagSeven;
        
        /**
         * This is a required field. Passing null throws NullPointerException right away, and the
         * previous value is left unchanged.
         */
        public final Builder bluetoothEvents(final Boolean bluetoothEvents) {
            if (bluetoothEvents == null) {
                throw new NullPointerException("Required field 'bluetooth_events' cannot be null");
            }
            this.bluetoothEvents = bluetoothEvents;
            return this;
        }
        
        public final Builder vehiclesAdded(final List<Byte> vehiclesAdded) {
            if (vehiclesAdded == null) {
                throw new NullPointerException("Required field 'mobile_eligible_payloads' cannot be null");
            }
            this.vehiclesAdded = vehiclesAdded;
            return this;
        }
        
        /**
         * This is an optional field, so null is accepted. The list is stored as given, not copied,
         * so later changes the caller makes to it show through here.
         */
        public final Builder shortList(final List<Short> shortList) {
            this.shortList = shortList;
            return this;
        }
        
        public final Builder shortListTwo(final List<Short> shortListTwo) {
            this.shortListTwo = shortListTwo;
            return this;
        }
        
        public final Builder byteB(final Byte byteB) {
            this.byteB = byteB;
            return this;
        }
        
        public final Builder flag10(final Boolean flag10) {
            this.flag10 = flag10;
            return this;
        }
        
        public final Builder expectedFiredAt(final Boolean expectedFiredAt) {
            this.expectedFiredAt = expectedFiredAt;
            return this;
        }
        
        public final Builder taskConditions(final AwsCredentials ResultBus) {
            this.taskConditions = ResultBus;
            return this;
        }
        
        public final Builder killswitch(final String killswitch) {
            if (killswitch == null) {
                throw new NullPointerException("Required field 'killswitch' cannot be null");
            }
            this.killswitch = killswitch;
            return this;
        }
        
        /**
         * Null is accepted. The map and its inner lists are kept by reference, not copied.
         */
        public final Builder dialog(final Map<Byte, List<Byte>> dialog) {
            this.dialog = dialog;
            return this;
        }
        
        public final Builder logging(final Boolean logging) {
            if (logging == null) {
                throw new NullPointerException("Required field 'logging' cannot be null");
            }
            this.logging = logging;
            return this;
        }
        
        public final Builder flagSix(final Boolean flagSix) {
            this.flagSix = flagSix;
            return this;
        }
        
        public final Builder flagSeven(final Boolean flagSeven) {
            this.flagSeven = flagSeven;
            return this;
        }
        
        public final Builder listener(final Boolean listener) {
            this.listener = listener;
            return this;
        }
    }
}
