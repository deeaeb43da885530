package com.dortelor.core.model.thrift;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FieldHeader;
import unnamed.ListHeader;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.Triplet;

public final class ThriftStruct implements Payload {

  public final Short fieldFour;
  public final Short fieldSix;
  public final Short checksum;
  public final List<Byte> byteList;

  private static final class PayloadReader implements Decoder {

    // Reads fields until the stop field; unknown ids and mismatched types are skipped.
    @Override
    public final Object read(Protocol2 protocol) throws IOException {
      // If an id repeats in the stream, its setter is called again with the later value.
      AwsCredentials builder = new AwsCredentials();
      while (true) {
        FieldHeader fieldHeader = protocol.readFieldHeader();
        // A type of 0 is the only way out of this loop apart from an exception from the protocol.
        // Every field read so far goes into the result, and ids never seen are left however the
        // builder holds them.
        if (fieldHeader.type == ((byte) 0)) {
          return new ThriftStruct(builder, (byte) 0);
        }
        switch (fieldHeader.id) {
          case 1: {
            // The skip consumes the whole mismatched value, so the next header read starts where
            // it should. The setter is not called, so the field is left unset.
            if (fieldHeader.type == ((byte) 6)) {
              builder.secretKey(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 2: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.ADAPTER(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 3: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.setThree(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 4: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.setFour(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 5: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.setFive(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 6: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.setSix(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 7: {
            if (fieldHeader.type == ((byte) 6)) {
              builder.setSeven(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 8: {
            if (fieldHeader.type == ((byte) 8)) {
              builder.setEight(protocol.readShort());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 9: {
            if (fieldHeader.type == ((byte) 8)) {
              builder.bucketName(protocol.readShort());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 10: {
            if (fieldHeader.type == ((byte) 8)) {
              builder.setTen(protocol.readShort());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 11: {
            if (fieldHeader.type == ((byte) 15)) {
              ListHeader listHeader = protocol.readListHeader();
              List<Byte> result = new ArrayList<Byte>();
              // A size of zero still produces an empty list and passes it to the builder, unlike a
              // skipped field, which is never set.
              for (int i = 0; i < listHeader.size; i++) {
                result.add(protocol.readByte());
              }
              builder.setList(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 12: {
            if (fieldHeader.type == ((byte) 15)) {
              ListHeader listHeader = protocol.readListHeader();
              List<Byte> result = new ArrayList<Byte>();
              for (int i = 0; i < listHeader.size; i++) {
                result.add(protocol.readByte());
              }
              builder.setOtherList(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          case 13: {
            if (fieldHeader.type == ((byte) 13)) {
              Triplet mapHeader = protocol.readMapHeader();
              Map<Byte, List<Byte>> result = new HashMap<Byte, List<Byte>>();
              // Each entry is a byte key followed by its own list header and bytes. If a key
              // repeats, HashMap.put keeps the later list and drops the earlier one.
              for (int i = 0; i < mapHeader.size; i++) {
                byte key = protocol.readByte();
                ListHeader listHeader = protocol.readListHeader();
                List<Byte> value = new ArrayList<Byte>();
                for (int j = 0; j < listHeader.size; j++) {
                  value.add(protocol.readByte());
                }
                result.put(key, value);
              }
              builder.endpoint(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.type);
            }
            break;
          }
          // Unknown ids are consumed rather than rejected, so a message carrying extra fields
          // still decodes.
          default: {
            ProtocolUtil.skip(protocol, fieldHeader.type);
          }
        }
      }
    }
  }
}
