package com.dortelor.core.model.thrift;

public final class DeviceInfo
        implements ThriftEntity {
    public final String label2;
    public final OS os;
    public final String version;
    public final Boolean enabled;
    public final Boolean active2;
    public final Short priority;
    public final Short rank;
    public final String label;
    public final String description;

    @Override
    public final int hashCode() {
        // FNV-style mix over every field, null counting as 0
        int i = ((prefix == null ? 0 : prefix.hashCode()) ^ 16777619) * -2128831035;
        i = (i ^ (description2 == null ? 0 : description2.hashCode())) * -2128831035;
        i = (i ^ (suffix == null ? 0 : suffix.hashCode())) * -2128831035;
        i = (i ^ (label2 == null ? 0 : label2.hashCode())) * -2128831035;
        i = (i ^ (payload == null ? 0 : payload.hashCode())) * -2128831035;
        i = (i ^ (os == null ? 0 : os.hashCode())) * -2128831035;
        i = (i ^ (version == null ? 0 : version.hashCode())) * -2128831035;
        i = (i ^ (model == null ? 0 : model.hashCode())) * -2128831035;
        i = (i ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * -2128831035;
        i = (i ^ (unit == null ? 0 : unit.hashCode())) * -2128831035;
        i = (i ^ (enabled == null ? 0 : enabled.hashCode())) * -2128831035;
        i = (i ^ (active == null ? 0 : active.hashCode())) * -2128831035;
        i = (i ^ (active2 == null ? 0 : active2.hashCode())) * -2128831035;
        i = (i ^ (locked == null ? 0 : locked.hashCode())) * -2128831035;
        i = (i ^ (priority == null ? 0 : priority.hashCode())) * -2128831035;
        i = (i ^ (rank == null ? 0 : rank.hashCode())) * -2128831035;
        i = (i ^ (listener == null ? 0 : listener.hashCode())) * -2128831035;
        i = (i ^ (tag == null ? 0 : tag.hashCode())) * -2128831035;
        i = (i ^ (size == null ? 0 : size.hashCode())) * -2128831035;
        i = (i ^ (label == null ? 0 : label.hashCode())) * -2128831035;
        i = (i ^ (mode == null ? 0 : mode.hashCode())) * -2128831035;
        i = (i ^ (trailer == null ? 0 : trailer.hashCode())) * -2128831035;
        // The last field is mixed the same way as the others and returned directly. A new field
        // needs its own step, or it has no effect on the hash.
        return (i ^ (description == null ? 0 : description.hashCode())) * -2128831035;
    }
}
