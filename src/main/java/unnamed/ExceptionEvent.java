package unnamed;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class ExceptionEvent implements Struct {

     /**
      * Values are read from the builder once, so later builder calls do not alter this instance.
      */
     private ExceptionEvent(ExceptionEventBuilder resultBus) { 
      this.stacktrace = resultBus.stacktrace;
      this.debuggerConnected = resultBus.debuggerConnected;
}

            public final String stacktrace;
            public final Boolean debuggerConnected;

    public static final class ExceptionEventBuilder {

         private String stacktrace;
         private Boolean debuggerConnected;

                  public final ExceptionEventBuilder setStacktrace(String stacktrace) { 
            // The null check happens here, so a null value never reaches build().
            if (stacktrace == null) throw new NullPointerException("Required field 'stacktrace' cannot be null");
            this.stacktrace = stacktrace;
            return this;
        }   
            
             
        public final ExceptionEventBuilder setDebuggerConnected(Boolean debuggerConnected) { 
            this.debuggerConnected = debuggerConnected;
            return this;
        }   
            
        /**
         * Only stacktrace is required; debuggerConnected may stay null.
         */
        public final ExceptionEvent build() {
            if (this.stacktrace == null) {
                throw new IllegalStateException("Required field 'stacktrace' is missing");
            }
            return new ExceptionEvent(this);
        }
    


    }
    public static final Adapter<ExceptionEvent, ExceptionEventBuilder> SCHEME_FACTORY = new ExceptionEventStandardScheme();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ExceptionEvent)) return false;
        ExceptionEvent other = (ExceptionEvent) o;
        // stacktrace is never null once built, so calling equals on it needs no null guard;
        // debuggerConnected may be null, so it is guarded.
        return (this.stacktrace == other.stacktrace || this.stacktrace.equals(other.stacktrace))
        && (this.debuggerConnected == other.debuggerConnected || (this.debuggerConnected != null && this.debuggerConnected.equals(other.debuggerConnected)));   }
    @Override
    public final int hashCode() {
        // Integer overflow in the multiplications wraps silently. A null flag contributes 0.
        int hashCode = 0x1000193;
        hashCode ^= this.stacktrace.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.debuggerConnected == null) ? 0 : this.debuggerConnected.hashCode();
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    private static final class ExceptionEventStandardScheme implements Adapter {

        @Override
        public final Object read(Protocol2 iprot) throws IOException {
            ExceptionEventBuilder resultBus = new ExceptionEventBuilder();
            while (true) {
                ProtocolReader schemeField = iprot.readFieldBegin();
                // Thrift field type ids: 0 = STOP, 2 = BOOL, 11 = STRING
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.count) {
                    case 1:
                        if (schemeField.type == 11) {
                            resultBus.setStacktrace(iprot.readString());
                        } else {
                            ProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 2) {
                            resultBus.setDebuggerConnected(iprot.readBool());
                        } else {
                            ProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(iprot, schemeField.type);
                }
            }
            return resultBus.build();
        }

        @Override
        public final void write(Protocol2 oprot, Object schemeStruct) throws IOException {
            ExceptionEvent struct = (ExceptionEvent) schemeStruct;
            // Field 1 is always written because build() guarantees a non-null stacktrace.
            oprot.writeFieldBegin(1, (byte) 11);
            oprot.writeString(struct.stacktrace);
            // A null flag is simply not written, so a reader leaves debuggerConnected null.
            if (struct.debuggerConnected != null) {
                oprot.writeFieldBegin(2, (byte) 2);
                    oprot.writeBool(struct.debuggerConnected);
            }
            oprot.writeFieldStop();
        }
    }
        @Override public final String toString() {
                return "ExceptionEvent{"
                + "stacktrace=" + this.stacktrace
            + ", "
            + "is_debugger_connected=" + this.debuggerConnected 
                  + "}";
      }
}
