package com.dortelor.core.model.thrift;

public final class DeviceInfo implements Describable {
	/**
	 * Private, so only code inside this class can call it, and instances come from a Builder.
	 * Values are copied once, so later builder changes leave this instance unchanged.
	 */
	private DeviceInfo(Builder builder) {
		secretKey2 = builder.secretKey2;
		accessKey2 = builder.accessKey2;
		endpoint2 = builder.endpoint2;
		label2 = builder.label2;
		payload = builder.payload;
		os = builder.os;
		version = builder.version;
		model = builder.model;
		manufacturer = builder.manufacturer;
		systemVersion = builder.systemVersion;
		enabled = builder.enabled;
		active = builder.active;
		active2 = builder.active2;
		locked = builder.locked;
		priority = builder.priority;
		rank = builder.rank;
		listener = builder.listener;
		tag = builder.tag;
		size = builder.size;
		label = builder.label;
		mode = builder.mode;
		statistics2 = builder.statistics2;
		languageId = builder.languageId;
	}
	public final String label2;
	public final OS os;
	public final String version;
	/**
	 * Boxed types, so these can hold null, and unboxing one directly may throw.
	 */
	public final Boolean enabled;
	public final Boolean active2;
	public final Short priority;
	public final Short rank;
	public final String label;
	public final String languageId;
}
