package com.dortelor.core.model.thrift;

/**
 * Final class, so the instanceof test below matches only this exact type and equals stays
 * symmetric.
 */
@SuppressWarnings("all") public final class DeviceEnvelope implements ThriftStruct {
  public final OS os;
  public final java.lang.Boolean enabled;
  public final java.lang.String version;
  public final java.lang.String label2;
  public final java.lang.String label;
  public final java.lang.String description;
  public final java.lang.Short rank;
  public final java.lang.Boolean active2;
  public final java.lang.Short priority;

  // Null-safe comparison of every field, in a fixed order.
  @Override
  public final boolean equals(final java.lang.Object o) {
    // Same reference is equal without reading any field.
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // instanceof is already false for null, so the null check above only exits early.
    if (!(o instanceof DeviceEnvelope)) {
      return false;
    }
    DeviceEnvelope other = (DeviceEnvelope) o;
    // Each term is true when both fields are null or the same reference. Otherwise it calls equals
    // on the non-null side, so boxed Short and Boolean values compare by value. The first mismatch
    // short-circuits the rest.
    return (name == other.name || name != null && name.equals(other.name))
        && (description2 == other.description2 || description2 != null && description2.equals(other.description2))
        && (key == other.key || key != null && key.equals(other.key))
        && (label2 == other.label2 || label2 != null && label2.equals(other.label2))
        && (payload == other.payload || payload != null && payload.equals(other.payload))
        && (os == other.os || os != null && os.equals(other.os))
        && (version == other.version || version != null && version.equals(other.version))
        && (model == other.model || model != null && model.equals(other.model))
        && (manufacturer == other.manufacturer || manufacturer != null && manufacturer.equals(other.manufacturer))
        && (code == other.code || code != null && code.equals(other.code))
        && (enabled == other.enabled || enabled != null && enabled.equals(other.enabled))
        && (active == other.active || active != null && active.equals(other.active))
        && (active2 == other.active2 || active2 != null && active2.equals(other.active2))
        && (locked == other.locked || locked != null && locked.equals(other.locked))
        && (priority == other.priority || priority != null && priority.equals(other.priority))
        && (rank == other.rank || rank != null && rank.equals(other.rank))
        && (listener == other.listener || listener != null && listener.equals(other.listener))
        && (tag == other.tag || tag != null && tag.equals(other.tag))
        && (size == other.size || size != null && size.equals(other.size))
        && (label == other.label || label != null && label.equals(other.label))
        && (mode == other.mode || mode != null && mode.equals(other.mode))
        && (kind == other.kind || kind != null && kind.equals(other.kind))
        && (description == other.description || description != null && description.equals(other.description));
  }
}
