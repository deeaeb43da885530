/*
 * Holds an immutable Thrift struct whose one optional field is a list of Data structs, and
 * converts it to and from a Thrifty Protocol. Values are set on the mutable Builder and fixed by
 * build(). The shared ADAPTER reads fields until the stop marker, skipping unknown ids or
 * mismatched types, and writes field 1 only when the list is non-null. equals, hashCode and
 * toString all depend on that single field.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class Payload implements Struct {

    public static final Adapter<Payload, Builder> ADAPTER =




            new PayloadAdapter();

            public final List<Data> facts;

    private Payload(Builder builder) {
        // A null list stays null, so write() omits field 1; otherwise the builder's list is
        // wrapped in a read-only view, not copied.
        this.facts = builder.facts == null ? null : Collections.unmodifiableList(builder.facts);
    }


    @Override 
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }


        if (that == null) { return false; }
        if (!(that instanceof Payload)) { return false; }
        Payload that2 = (Payload) that;

        // The identity test also covers both lists being null; otherwise equality is element by
        // element through Data.equals.
        return (this.facts == that2.facts) || (this.facts != null && this.facts.equals(that2.facts));




    }

    @Override 
    public final int hashCode() {

        int h = 16777619;


        int x = h;
        // A null list adds 0, so its hash is just 16777619 multiplied by the constant below, with
        // int overflow wrapping.
        x ^= (this.facts == null) ? 0 : this.facts.hashCode();
        x *= 0x811c9dc5;



        return x;
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("Payload");

            sb.append("{");


            sb.append("facts=");
            sb.append(this.facts);






            sb.append("}");


        return sb.toString();
    }


    public static final class Builder implements StructBuilder<Payload> {

        private List<Data> facts;

        public final Builder facts(List<Data> facts) {
             this.facts = facts;
             return this;
        }





        public final Payload build() {
            return new Payload(this);









        }


        @Override
        public void reset() {
            // Clearing the list lets one builder be passed to read(protocol, builder) again
            // without leaking an earlier result.
            this.facts = null;
        }
    }


    private static final class PayloadAdapter implements Adapter<Payload, Builder> {
        private PayloadAdapter() {
        }

        @Override
        public final Payload read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final Payload read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte val = field.typeId;
                // Type id 0 is the Thrift stop marker that ends the struct's field sequence.
                if (val == (byte)0) {
                    break;
                }
                switch (field.fieldId) {
                    // Field 1 holds a list (type 15) of Data structs
                    case 1: 
                        if (val == (byte)15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            // The list is presized from the size read from the list header, and
                            // exactly that many Data elements are read.
                            List<Data> facts2 = new ArrayList<Data>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                facts2.add(Data.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            builder.facts(facts2);
                            break;
                        } else {
                            // A field 1 of another type is skipped rather than rejected, leaving
                            // facts unset.
                            ProtocolUtil.skip(protocol, val);
                            break;
                        }
                    default: 
                        ProtocolUtil.skip(protocol, val);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // If field 1 never appeared, the builder's list is still null and the built Payload
            // has null facts.
            return builder.build();










        }

        @Override
        public final void write(Protocol protocol, Payload struct) throws IOException {
            Payload payload = (Payload) struct;
            protocol.writeStructBegin("Payload");
            if (payload.facts != null) {
                protocol.writeFieldBegin("facts", 1, (byte)15);
                // Element type 12 marks struct elements, matching Data; the size precedes the
                // elements.
                protocol.writeListBegin((byte)12, payload.facts.size());
                for (Data element : payload.facts) {
                    Data.ADAPTER.write(protocol, element);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop, so it is written even when
            // facts is null.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
