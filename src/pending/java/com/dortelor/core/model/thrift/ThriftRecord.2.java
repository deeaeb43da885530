package com.dortelor.core.model.thrift;
import java.util.List;
import java.util.Map;

public final class ThriftRecord implements ThriftObject {

  public final Boolean flagOne;

  public final Boolean bluetoothEvents;

  /**
   * List.equals is used for this, so the same bytes in a different order make two records unequal.
   */
  public final List<Byte> byteList;

  public final Short shortValue;

  public final Byte byteValue;

  public final List<Short> shortList;

  public final Boolean enabled;

  public final Boolean flagFour;

  public final Boolean flagFive;

  public final GeoLocation marker;

  /**
   * Map.equals is used for this, so the order of entries does not matter, but each value list must
   * match element by element in order.
   */
  public final Map<Byte, List<Byte>> byteListMap;

  public final List<Short> shortListB;

  public final Boolean flagSix;

  public final Boolean flagSeven;

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    // The class is final, so instanceof here admits only ThriftRecord itself and equality stays
    // symmetric.
    if (!(that instanceof ThriftRecord)) {
      return false;
    }
    ThriftRecord other = ((ThriftRecord)that);

    // Each term tests identity first, which accepts two nulls or one shared boxed instance, then
    // falls back to equals. Two Short objects both holding 1000 can be distinct instances, so only
    // equals matches them. The first eleven terms call equals on this record's own field with no
    // null guard, so they rely on that field being set unless the other record holds the same
    // reference. The later terms accept null on either side. The && chain stops at the first
    // mismatch.
    return ((this.flagThree == other.flagThree) || this.flagThree.equals(other.flagThree))
        && ((this.textValue == other.textValue) || this.textValue.equals(other.textValue))
        && ((this.flagEleven == other.flagEleven) || this.flagEleven.equals(other.flagEleven))
        && ((this.flagOne == other.flagOne) || this.flagOne.equals(other.flagOne))
        && ((this.flag4 == other.flag4) || this.flag4.equals(other.flag4))
        && ((this.bluetoothEvents == other.bluetoothEvents) || this.bluetoothEvents.equals(other.bluetoothEvents))
        && ((this.byteList == other.byteList) || this.byteList.equals(other.byteList))
        && ((this.byteListB == other.byteListB) || this.byteListB.equals(other.byteListB))
        && ((this.shortA == other.shortA) || this.shortA.equals(other.shortA))
        && ((this.shortThree == other.shortThree) || this.shortThree.equals(other.shortThree))
        && ((this.shortValue == other.shortValue) || this.shortValue.equals(other.shortValue))
        && ((this.mapDataLiveData == other.mapDataLiveData) || (this.mapDataLiveData != null && this.mapDataLiveData.equals(other.mapDataLiveData)))
        && ((this.byteValue == other.byteValue) || (this.byteValue != null && this.byteValue.equals(other.byteValue)))
        && ((this.byteB == other.byteB) || (this.byteB != null && this.byteB.equals(other.byteB)))
        && ((this.shortList == other.shortList) || (this.shortList != null && this.shortList.equals(other.shortList)))
        && ((this.enabled == other.enabled) || (this.enabled != null && this.enabled.equals(other.enabled)))
        && ((this.flagFour == other.flagFour) || (this.flagFour != null && this.flagFour.equals(other.flagFour)))
        && ((this.flag8 == other.flag8) || (this.flag8 != null && this.flag8.equals(other.flag8)))
        && ((this.shortD == other.shortD) || (this.shortD != null && this.shortD.equals(other.shortD)))
        && ((this.flagFive == other.flagFive) || (this.flagFive != null && this.flagFive.equals(other.flagFive)))
        && ((this.locationProviders == other.locationProviders) || (this.locationProviders != null && this.locationProviders.equals(other.locationProviders)))
        && ((this.crashDetectionConfig == other.crashDetectionConfig) || (this.crashDetectionConfig != null && this.crashDetectionConfig.equals(other.crashDetectionConfig)))
        && ((this.TaskConditions == other.TaskConditions) || (this.TaskConditions != null && this.TaskConditions.equals(other.TaskConditions)))
        && ((this.marker == other.marker) || (this.marker != null && this.marker.equals(other.marker)))
        && ((this.byteListMap == other.byteListMap) || (this.byteListMap != null && this.byteListMap.equals(other.byteListMap)))
        && ((this.flag10 == other.flag10) || (this.flag10 != null && this.flag10.equals(other.flag10)))
        && ((this.flag9 == other.flag9) || (this.flag9 != null && this.flag9.equals(other.flag9)))
        && ((this.shortListB == other.shortListB) || (this.shortListB != null && this.shortListB.equals(other.shortListB)))
        && ((this.lastStateTime == other.lastStateTime) || (this.lastStateTime != null && this.lastStateTime.equals(other.lastStateTime)))
        && ((this.byteC == other.byteC) || (this.byteC != null && this.byteC.equals(other.byteC)))
        && ((this.flagSix == other.flagSix) || (this.flagSix != null && this.flagSix.equals(other.flagSix)))
        && ((this.flagSeven == other.flagSeven) || (this.flagSeven != null && this.flagSeven.equals(other.flagSeven)))
        && ((this.policyData == other.policyData) || (this.policyData != null && this.policyData.equals(other.policyData)))
        && ((this.insureTypePair == other.insureTypePair) || (this.insureTypePair != null && this.insureTypePair.equals(other.insureTypePair)));
  }

}
