package com.dortelor.core.model.thrift;

// Device and app information fields with a toString() that summarises them.
public final
class DeviceInfo
implements ThriftStruct {
  /**
   * Printed under device_memory despite its name, and held as a String.
   */
  public final java.lang.String Headers3;
  /**
   * Printed as os.
   */
  public final OS addressLabel;
  /**
   * Printed as os_version.
   */
  public final java.lang.String activityBuffer;
  /**
   * Boxed and so nullable: an unset value prints as "null", not false. Printed as gps_present.
   */
  public final java.lang.Boolean build;
  /**
   * Printed as gyroscope_present.
   */
  public final java.lang.Boolean routePoints;
  /**
   * Printed as target_sdk_version.
   */
  public final java.lang.Short priority;
  /**
   * Printed as os_version_code.
   */
  public final java.lang.Short eventQueue;
  /**
   * Printed as app_version.
   */
  public final java.lang.String expectedFiredAt;
  /**
   * Printed as play_services_version, the final entry.
   */
  public final java.lang.String TaskConditions;

  @Override
  public final java.lang.String toString() {
    // Output has the form DeviceInfo{key=value, ...}, with snake_case keys joined by ", " and no
    // trailing separator. A null field prints as "null".
    StringBuilder stringBuilder = new StringBuilder("DeviceInfo").append("{");
    stringBuilder.append("device_architecture=");
    stringBuilder.append(deviceArchitecture);
    stringBuilder.append(", ");
    stringBuilder.append("device_id=");
    stringBuilder.append(description2);
    stringBuilder.append(", ");
    stringBuilder.append("device_manufacturer=");
    stringBuilder.append(deviceManufacturer);
    stringBuilder.append(", ");
    stringBuilder.append("device_memory=");
    stringBuilder.append(Headers3);
    stringBuilder.append(", ");
    stringBuilder.append("device_model=");
    stringBuilder.append(keyTools);
    stringBuilder.append(", ");
    stringBuilder.append("os=");
    stringBuilder.append(addressLabel);
    stringBuilder.append(", ");
    stringBuilder.append("os_version=");
    stringBuilder.append(activityBuffer);
    stringBuilder.append(", ");
    stringBuilder.append("sdk_flavor=");
    stringBuilder.append(vehiclesAdded);
    stringBuilder.append(", ");
    stringBuilder.append("sdk_version=");
    stringBuilder.append(hasVehicleData);
    stringBuilder.append(", ");
    stringBuilder.append("app_identifier=");
    stringBuilder.append(appIdentifier);
    stringBuilder.append(", ");
    stringBuilder.append("gps_present=");
    stringBuilder.append(build);
    stringBuilder.append(", ");
    stringBuilder.append("accelerometer_present=");
    stringBuilder.append(mapDataLiveData);
    stringBuilder.append(", ");
    stringBuilder.append("gyroscope_present=");
    stringBuilder.append(routePoints);
    stringBuilder.append(", ");
    stringBuilder.append("motion_sensor_present=");
    stringBuilder.append(locked);
    stringBuilder.append(", ");
    stringBuilder.append("target_sdk_version=");
    stringBuilder.append(priority);
    stringBuilder.append(", ");
    stringBuilder.append("os_version_code=");
    stringBuilder.append(eventQueue);
    stringBuilder.append(", ");
    stringBuilder.append("configuration=");
    stringBuilder.append(listener);
    stringBuilder.append(", ");
    stringBuilder.append("build_name=");
    stringBuilder.append(TaskLog);
    stringBuilder.append(", ");
    stringBuilder.append("screen_size=");
    stringBuilder.append(size);
    stringBuilder.append(", ");
    stringBuilder.append("app_version=");
    stringBuilder.append(expectedFiredAt);
    stringBuilder.append(", ");
    stringBuilder.append("device_config=");
    stringBuilder.append(alarmCount);
    stringBuilder.append(", ");
    stringBuilder.append("app_build_number=");
    stringBuilder.append(appBuildNumber);
    stringBuilder.append(", ");
    stringBuilder.append("play_services_version=");
    stringBuilder.append(TaskConditions);
    // The last entry carries no separator, so a field added after it must append ", " before its
    // key.
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
