package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable record decoded by DeviceConfigAdapter. The boxed Boolean and Short fields can hold
 * null, unlike primitives.
 */
public final class DeviceConfig implements Payload {

    public final String label2;

    public final OS os;

    public final String version;

    public final Boolean enabled;

    public final Boolean active2;

    public final Short priority;

    public final String label;

    public final String description;

    /**
     * The private constructor means only this class creates the adapter.
     */
    private static final class DeviceConfigAdapter implements RecordBuilder {

        private DeviceConfigAdapter() {

        }

        // Field type codes: 0 stop, 2 bool, 6 i16, 8 i32, 11 string, 12 struct
        @Override
        public final Object read(Protocol2 protocol) throws IOException {
            // A fresh builder per call keeps the adapter stateless, so one instance can serve
            // every read.
            Builder builder = new Builder();
            while (true) {
                ModeRecord field = protocol.readFieldHeader();
                // Type 0 ends the struct. Fields may arrive in any order and any may be absent, so
                // nothing here checks that all 23 were seen.
                if (field.type == 0) {
                    break;
                }
                // Dispatch is on the field id carried in count; the wire type is checked only
                // inside each case. The same type code can therefore mean different fields, e.g.
                // type 6 is accepted at ids 15, 16 and 19.
                switch (field.count) {
                    case 1:
                        if (field.type == 11) {
                            builder.bucketName(protocol.readString());
                        } else {
                            // A known id arriving with an unexpected wire type is skipped
                            // silently, so that field keeps whatever the builder had, not an
                            // error. Every case below follows this rule.
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 11) {
                            builder.enabled(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 11) {
                            builder.priority(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 11) {
                            builder.tag(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == 11) {
                            builder.label(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 6:
                        if (field.type == 8) {
                            int enumValue = protocol.readI32();
                            OS value = OS.findByValue(enumValue);
                            // An unknown OS number fails the whole read with PROTOCOL_ERROR. A
                            // field of the wrong type is only skipped. Adding a new OS value on
                            // the sender therefore breaks older readers.
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                        "Unexpected value for enum-type OS: " + enumValue);
                            }
                            builder.os(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 7:
                        if (field.type == 11) {
                            builder.description(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 8:
                        if (field.type == 11) {
                            builder.marker(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 9:
                        if (field.type == 11) {
                            builder.flag10(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 10:
                        if (field.type == 11) {
                            builder.note(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 11:
                        if (field.type == 2) {
                            builder.endpoint(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 12:
                        if (field.type == 2) {
                            builder.manufacturer(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 13:
                        if (field.type == 2) {
                            builder.active2(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 14:
                        if (field.type == 2) {
                            builder.flagFour(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 15:
                        if (field.type == 6) {
                            builder.region(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 16:
                        if (field.type == 6) {
                            builder.shortA(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 17:
                        if (field.type == 12) {
                            // The nested adapter reads up to and including its own stop marker, so
                            // the loop resumes at this struct's next header.
                            builder.secretKey(ThriftRecord.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 18:
                        if (field.type == 11) {
                            builder.byteC(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 19:
                        if (field.type == 6) {
                            builder.locked(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 20:
                        if (field.type == 11) {
                            builder.flagSeven(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 21:
                        if (field.type == 12) {
                            builder.nested(NestedStruct.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 22:
                        if (field.type == 11) {
                            builder.detail(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 23:
                        if (field.type == 11) {
                            builder.suffix(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        // Ids outside 1..23 are skipped, so a sender may add fields without
                        // breaking this reader. The skip must consume the whole value, or the next
                        // header read would start mid-value.
                        ProtocolUtil.skip(protocol, field.type);
                }
            }
            // Whatever rules hold for absent or partial fields are applied by build, not by this
            // loop.
            return builder.build();
        }
    }
}
