package unnamed;

import java.io.IOException;

// Thrift struct; the nested adapter decodes it field by field from a protocol reader.
public final class Envelope implements com.dortelor.com.microsoft.thrifty.Struct {

    public final BaseUrl baseUrl;

    public final Config requestTimeout;

    public final RetryPolicy retryPolicy;

    public final CellScans cellScans;

    public final Body body;

    public final AuthToken authToken;

    public final Signature signature;

    public final Headers headers;

    public final Nonce nonce;

    public final Secondary secondary;

    public final Logger logger;

    public final Channel channel;

    public final Region region;

    public final EventLabel label;

    public final AgentID agent;

    public final Session session;

    public final Device device;

    public final DnsResolver dnsResolver;

    public final Primary primary;

    /**
     * The adapter keeps no fields of its own, so one instance can serve any number of reads.
     */
    private static final class DecodeLoop implements com.dortelor.com.microsoft.thrifty.Adapter {

        @Override
        public final Object read(Protocol2 reader) throws IOException {
            // A fresh builder is created on every call, so no decoded state carries over between
            // reads through the same adapter.
            Builder builder = new Builder();

            // Reads fields until the stop field; unknown ids and fields that are not
            // structs (type 12) are skipped
            while(true) {
                // The header supplies both the wire type and the field id. Both are read once here
                // and used for the STOP test, the dispatch and the skip.
                ModeRecord fieldHeader = reader.readFieldHeader();

                byte fieldType = fieldHeader.typeId;

                // Type 0 is the Thrift STOP marker, which ends the struct and carries no usable
                // field id, so it is tested before the id switch. Without this check, STOP would
                // fall into the switch and the loop would never end.
                if (fieldType == 0) {
                    break;
                }

                // The switch dispatches on field id, not on the position in the stream, so fields
                // may arrive in any order. A repeated id calls the same setter again.
                switch (fieldHeader.fieldId) {
                    case 1:
                        // An id match alone is not enough. If a field with a known id arrives with
                        // a non-struct wire type, reading it as a struct would desync the stream,
                        // so the type is checked first and the value is skipped on mismatch.
                        if (fieldType == 12) {
                            builder.setLocationEvent(LocationEvent.ADAPTER.read(reader));
                        } else {
                            // The skip has to consume exactly the bytes of the value of the given
                            // wire type. Otherwise the next readFieldHeader would treat payload
                            // bytes as a field header, and every following field would be misread.
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 2:
                        if (fieldType == 12) {
                            builder.setSignificantLocationChangeEvent(SignificantLocationChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 3:
                        if (fieldType == 12) {
                            builder.setStoppedStateEvent(StoppedStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 4:
                        if (fieldType == 12) {
                            builder.setHeaders(BaseUrl.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 5:
                        if (fieldType == 12) {
                            builder.setStationaryStateEvent(StationaryStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 6:
                        if (fieldType == 12) {
                            builder.setUnconfirmedMovingStateEvent(Config.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 7:
                        if (fieldType == 12) {
                            builder.setRetryPolicy(MovingStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 8:
                        if (fieldType == 12) {
                            builder.setForcedMovingStateEvent(ForcedMovingStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 9:
                        if (fieldType == 12) {
                            builder.setGeofenceEvent(GeofenceEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 10:
                        if (fieldType == 12) {
                            builder.setForegroundEvent(ForegroundEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 11:
                        if (fieldType == 12) {
                            builder.setCacheDir(BackgroundEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 12:
                        if (fieldType == 12) {
                            builder.setMetadata(VisitEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 13:
                        if (fieldType == 12) {
                            builder.setHeader(ExceptionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 14:
                        if (fieldType == 12) {
                            builder.setSslConfig(TimezoneChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 15:
                        if (fieldType == 12) {
                            builder.setSensorDataEvent(SensorDataEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 16:
                        if (fieldType == 12) {
                            builder.setBatteryEvent(BatteryEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 17:
                        if (fieldType == 12) {
                            builder.setDevice(RetryPolicy.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 18:
                        if (fieldType == 12) {
                            builder.setBodyEvent(BodyEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 19:
                        if (fieldType == 12) {
                            builder.setSdkStartedEvent(SdkStartedEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 20:
                        if (fieldType == 12) {
                            builder.setPrimary(CellScans.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 21:
                        if (fieldType == 12) {
                            builder.setLocationPermissionEvent(LocationPermissionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 22:
                        if (fieldType == 12) {
                            builder.setMotionActivityEvent(MotionActivityEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 23:
                        if (fieldType == 12) {
                            builder.setBootCompleteEvent(Body.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 24:
                        if (fieldType == 12) {
                            builder.setBody(AuthToken.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 25:
                        if (fieldType == 12) {
                            builder.setExpectedFiredAt(Signature.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 26:
                        if (fieldType == 12) {
                            builder.setSdkInitializedEvent(SdkInitializedEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 27:
                        if (fieldType == 12) {
                            builder.setRawLocationEvent(RawLocationEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 28:
                        if (fieldType == 12) {
                            builder.setPriority(Headers.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 29:
                        if (fieldType == 12) {
                            builder.setDnsResolver(Nonce.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 30:
                        if (fieldType == 12) {
                            builder.setSocketFactory(UnconfirmedStationaryStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 31:
                        if (fieldType == 12) {
                            builder.setGeofencelessStationaryStateEvent(Secondary.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 32:
                        if (fieldType == 12) {
                            builder.setSession(Logger.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 33:
                        if (fieldType == 12) {
                            builder.setRateLimit(Channel.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 34:
                        if (fieldType == 12) {
                            builder.setAgent(Region.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 35:
                        if (fieldType == 12) {
                            builder.setHeartbeatEvent(HeartbeatEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 36:
                        if (fieldType == 12) {
                            builder.setNonce(EventLabel.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 37:
                        if (fieldType == 12) {
                            builder.setOwner(AgentID.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 38:
                        if (fieldType == 12) {
                            builder.setCookieJar(Session.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 39:
                        if (fieldType == 12) {
                            builder.setRegion(Device.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 40:
                        if (fieldType == 12) {
                            builder.setAuthToken(DnsResolver.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 41:
                        if (fieldType == 12) {
                            builder.setChannel(Primary.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 42:
                        if (fieldType == 12) {
                            builder.setLabel(HardEvents.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    // Ids outside 1 to 42, including zero and negative values, are consumed and
                    // dropped. A sender that adds fields therefore does not break decoding here.
                    default:
                        ProtocolUtil.skip(reader, fieldType);
                        break;
                }
            }
            // This is reached only after STOP. An IOException thrown by any read propagates out of
            // read, and the local builder is discarded, so no partly decoded Envelope is returned.
            return builder.build();
        }
    }
 }
