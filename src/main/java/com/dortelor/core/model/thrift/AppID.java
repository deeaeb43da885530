/*
 * AppID is a Thrift union with a single string member, app_id, read and written through the
 * thrifty protocol API. Reading goes through the ADAPTER's Builder, which walks the wire fields,
 * stores app_id in a ComponentFactory, and calls build(). build() rejects any union without
 * exactly one member set. Writing goes through write(Protocol), which hands the instance to the
 * same adapter.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class AppID
        implements Struct {
    /**
     * Builder has no fields, so this one shared instance can serve every read and write.
     */
    public static final Adapter<AppID, ComponentFactory> ADAPTER = new Builder();

    public final String appId;

    private AppID(ComponentFactory builder) {
        this.appId = builder.appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AppID)) return false;
        AppID that = (AppID) o;
        // The identity test also covers two null values; otherwise a non-null appId is compared
        // with String.equals.
        return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // A null appId adds 0, leaving 16777619 to be multiplied by 0x811c9dc5 with int overflow
        // wrapping.
        hashCode ^= (appId == null) ? 0 : appId.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "AppID{"
                + "app_id=" + appId
                + "}";
    }

    private static final class Builder implements Adapter<AppID, ComponentFactory> {
        private Builder() {
        }

        @Override
        public final AppID read(Protocol protocol) throws IOException {
            // A fresh ComponentFactory per call keeps values from earlier reads out of this
            // result.
            return read(protocol, new ComponentFactory());
        }

        @Override
        public final AppID read(Protocol protocol, ComponentFactory builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // The field.fieldId value selects the field; only 1 is known.
                switch (field.fieldId) {
                    case 1:
                        // type 11 is a string field
                        if (field.typeId == 11) {
                            String appId = protocol.readString();
                            builder.appId(appId);
                        } else {
                            // Field 1 with a non-string wire type is skipped, so appId stays unset
                            // and build() below throws.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        // Unknown field IDs are skipped whole, so extra fields from a sender do
                        // not stop parsing.
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, AppID object)
                throws IOException {
            AppID struct = (AppID) object;
            protocol.writeStructBegin("AppID");
            // Instances come only from build(), which requires a non-null appId, so this field is
            // written for every built AppID.
            if (struct.appId != null) {
                protocol.writeFieldBegin("app_id", 1, (byte) 11);
                protocol.writeString(struct.appId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class ComponentFactory implements StructBuilder<AppID> {
        private String appId;


        public final ComponentFactory appId(String appId) {
            this.appId = appId;
            return this;
        }


        public final AppID build() {
            // With one member, count is 0 or 1; a count of 0 means no member was set and triggers
            // the exception.
            int count = 0;
            if (appId != null) count++;

            if (count != 1) {
                throw new IllegalStateException(
                        "Invalid union; "
                                + count
                                + " field(s) were set");
            }
            return new AppID(this);
        }

        @Override
        public void reset() {
            // After reset(), build() throws until appId is set again.
            this.appId = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
