/*
 * Holds an exception report: a required stack trace string and an optional debugger-connected
 * flag, encoded as a Thrift struct. Callers fill an ExceptionEventBuilder, and build() refuses to
 * produce an instance without a stack trace. ADAPTER turns a Protocol stream into a builder and
 * then an instance, and write(Protocol) sends an instance back out through the same adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class ExceptionEvent implements Struct {

     /**
      * Only build() calls this, after checking stacktrace, so every instance has a non-null
      * stacktrace, which equals and hashCode rely on.
      */
     private ExceptionEvent(ExceptionEventBuilder resultBus) { 
      this.stacktrace = resultBus.stacktrace;
      this.debuggerConnected = resultBus.debuggerConnected;
}

            public final String stacktrace;
            /**
             * Null means the flag is absent, and the writer then omits field 2 entirely.
             */
            public final Boolean debuggerConnected;

    public static final class ExceptionEventBuilder implements StructBuilder<ExceptionEvent> {

         private String stacktrace;
         private Boolean debuggerConnected;

                  public final ExceptionEventBuilder setStacktrace(String stacktrace) { 
            // Null is rejected at once here, whereas setDebuggerConnected accepts null to clear
            // the flag.
            if (stacktrace == null) throw new NullPointerException("Required field 'stacktrace' cannot be null");
            this.stacktrace = stacktrace;
            return this;
        }   
            
             
        public final ExceptionEventBuilder setDebuggerConnected(Boolean debuggerConnected) { 
            this.debuggerConnected = debuggerConnected;
            return this;
        }   
            
        public final ExceptionEvent build() {
            // Fails when field 1 was never set, for example when decoded input lacks a stack
            // trace.
            if (this.stacktrace == null) {
                throw new IllegalStateException("Required field 'stacktrace' is missing");
            }
            return new ExceptionEvent(this);
        }
    



        @Override
        public void reset() {
            // Clearing both fields lets one builder be reused without carrying values into the
            // next struct.
            this.stacktrace = null;
            this.debuggerConnected = null;
        }
    }
    public static final Adapter<ExceptionEvent, ExceptionEventBuilder> ADAPTER = new ExceptionEventStandardScheme();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ExceptionEvent)) return false;
        ExceptionEvent other = (ExceptionEvent) o;
        // Boolean fields match when both are null through ==, but null against TRUE fails the
        // non-null check and returns false.
        return (this.stacktrace == other.stacktrace || this.stacktrace.equals(other.stacktrace))
        && (this.debuggerConnected == other.debuggerConnected || (this.debuggerConnected != null && this.debuggerConnected.equals(other.debuggerConnected)));   }
    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by a constant, and an absent flag
        // contributes 0.
        int hashCode = 0x1000193;
        hashCode ^= this.stacktrace.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.debuggerConnected == null) ? 0 : this.debuggerConnected.hashCode();
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    private static final class ExceptionEventStandardScheme implements Adapter<ExceptionEvent, ExceptionEventBuilder> {

        @Override
        public final ExceptionEvent read(Protocol iprot) throws IOException {
            return read(iprot, new ExceptionEventBuilder());
        }

        @Override
        public final ExceptionEvent read(Protocol iprot, ExceptionEventBuilder resultBus) throws IOException {
            iprot.readStructBegin();
            while (true) {
                FieldMetadata schemeField = iprot.readFieldBegin();
                // Thrift field type ids: 0 = STOP, 2 = BOOL, 11 = STRING
                if (schemeField.typeId == 0) {
                    break;
                }
                switch (schemeField.fieldId) {
                    case 1:
                        if (schemeField.typeId == 11) {
                            resultBus.setStacktrace(iprot.readString());
                        } else {
                            ProtocolUtil.skip(iprot, schemeField.typeId);
                        }
                        break;
                    case 2:
                        if (schemeField.typeId == 2) {
                            resultBus.setDebuggerConnected(iprot.readBool());
                        } else {
                            ProtocolUtil.skip(iprot, schemeField.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(iprot, schemeField.typeId);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Throws IllegalStateException if no valid stack trace string arrived.
            return resultBus.build();
        }

        @Override
        public final void write(Protocol oprot, ExceptionEvent schemeStruct) throws IOException {
            ExceptionEvent struct = (ExceptionEvent) schemeStruct;
            oprot.writeStructBegin("ExceptionEvent");
            // Written unconditionally because instances always carry a stack trace.
            oprot.writeFieldBegin("stacktrace", 1, (byte) 11);
            oprot.writeString(struct.stacktrace);
            oprot.writeFieldEnd();
            if (struct.debuggerConnected != null) {
                oprot.writeFieldBegin("is_debugger_connected", 2, (byte) 2);
                    oprot.writeBool(struct.debuggerConnected);
                oprot.writeFieldEnd();
            }
            // The stop marker is what makes read() leave its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
        @Override public final String toString() {
                return "ExceptionEvent{"
                + "stacktrace=" + this.stacktrace
            + ", "
            + "is_debugger_connected=" + this.debuggerConnected 
                  + "}";
      }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Encoding is delegated to ADAPTER, so field ids and types are defined in one place.
        ADAPTER.write(protocol, this);
    }
}
