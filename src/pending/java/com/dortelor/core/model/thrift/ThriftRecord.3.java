package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;

public final class ThriftRecord implements RecordContract {
   public final Boolean flagOne;
   public final Boolean bluetoothEvents;
   public final List<Byte> byteList;
   public final Short shortValue;
   public final Boolean enabled;
   public final Byte byteValue;
   public final List<Short> shortList;
   public final Boolean flagFour;
   public final Boolean flagFive;
   public final GeoLocation marker;
   public final Map<Byte, List<Byte>> byteListMap;
   public final List<Short> shortItems;
   public final Boolean flagSix;
   public final Boolean flagSeven;

   // FNV-style hash: each field's hash is XORed in, then multiplied by the FNV prime
   @Override
   public final int hashCode() {
      // Every field in this first chain is dereferenced without a null check, so each must be
      // non-null or hashCode throws NullPointerException. It starts by XORing 16777619 into the
      // first hash, then multiplies by -2128831035 after every field. Int overflow wraps silently,
      // which the mixing relies on.
      int hash = (((((((((((this.parentFields.hashCode() ^ 16777619) * -2128831035 ^ this.sensorPayload.hashCode()) * -2128831035 ^ this.headerData.hashCode()) * -2128831035 ^ this.flagOne.hashCode()) * -2128831035 ^ this.flag4.hashCode()) * -2128831035 ^ this.bluetoothEvents.hashCode()) * -2128831035 ^ this.byteList.hashCode()) * -2128831035 ^ this.byteListB.hashCode()) * -2128831035 ^ this.shortA.hashCode()) * -2128831035 ^ this.extraBytes.hashCode()) * -2128831035 ^ this.shortValue.hashCode()) * -2128831035;
      int mapHash;
      // Only fields from here on may be null, and null contributes 0. A Byte or Short holding 0
      // also hashes to 0, so null and zero give the same result here. That is allowed for hashCode
      // but adds collisions.
      if (this.mapDataLiveData == null) {
         mapHash = 0;
      } else {
         mapHash = this.mapDataLiveData.hashCode();
      }

      int byteValueHash;
      if (this.byteValue == null) {
         byteValueHash = 0;
      } else {
         byteValueHash = this.byteValue.hashCode();
      }

      int byteBHash;
      if (this.byteB == null) {
         byteBHash = 0;
      } else {
         byteBHash = this.byteB.hashCode();
      }

      int shortListHash;
      if (this.shortList == null) {
         shortListHash = 0;
      } else {
         shortListHash = this.shortList.hashCode();
      }

      int enabledHash;
      if (this.enabled == null) {
         enabledHash = 0;
      } else {
         enabledHash = this.enabled.hashCode();
      }

      int flagFourHash;
      if (this.flagFour == null) {
         flagFourHash = 0;
      } else {
         flagFourHash = this.flagFour.hashCode();
      }

      int flag8Hash;
      if (this.flag8 == null) {
         flag8Hash = 0;
      } else {
         flag8Hash = this.flag8.hashCode();
      }

      int shortDHash;
      if (this.shortD == null) {
         shortDHash = 0;
      } else {
         shortDHash = this.shortD.hashCode();
      }

      int flagFiveHash;
      if (this.flagFive == null) {
         flagFiveHash = 0;
      } else {
         flagFiveHash = this.flagFive.hashCode();
      }

      int locationProvidersHash;
      if (this.locationProviders == null) {
         locationProvidersHash = 0;
      } else {
         locationProvidersHash = this.locationProviders.hashCode();
      }

      int crashDefaultsHash;
      if (this.crashDefaults == null) {
         crashDefaultsHash = 0;
      } else {
         crashDefaultsHash = this.crashDefaults.hashCode();
      }

      int taskConditionsHash;
      if (this.TaskConditions == null) {
         taskConditionsHash = 0;
      } else {
         taskConditionsHash = this.TaskConditions.hashCode();
      }

      int markerHash;
      if (this.marker == null) {
         markerHash = 0;
      } else {
         markerHash = this.marker.hashCode();
      }

      int byteListMapHash;
      if (this.byteListMap == null) {
         byteListMapHash = 0;
      } else {
         byteListMapHash = this.byteListMap.hashCode();
      }

      int flag10Hash;
      if (this.flag10 == null) {
         flag10Hash = 0;
      } else {
         flag10Hash = this.flag10.hashCode();
      }

      int flagNineHash;
      if (this.flagNine == null) {
         flagNineHash = 0;
      } else {
         flagNineHash = this.flagNine.hashCode();
      }

      int shortItemsHash;
      if (this.shortItems == null) {
         shortItemsHash = 0;
      } else {
         shortItemsHash = this.shortItems.hashCode();
      }

      int lastStateTimeHash;
      if (this.lastStateTime == null) {
         lastStateTimeHash = 0;
      } else {
         lastStateTimeHash = this.lastStateTime.hashCode();
      }

      int byteCHash;
      if (this.byteC == null) {
         byteCHash = 0;
      } else {
         byteCHash = this.byteC.hashCode();
      }

      int flagSixHash;
      if (this.flagSix == null) {
         flagSixHash = 0;
      } else {
         flagSixHash = this.flagSix.hashCode();
      }

      int flagSevenHash;
      if (this.flagSeven == null) {
         flagSevenHash = 0;
      } else {
         flagSevenHash = this.flagSeven.hashCode();
      }

      int envelopeSourceHash;
      if (this.envelopeSource == null) {
         envelopeSourceHash = 0;
      } else {
         envelopeSourceHash = this.envelopeSource.hashCode();
      }

      int structSourceHash;
      if (this.structSource == null) {
         structSourceHash = 0;
      } else {
         structSourceHash = this.structSource.hashCode();
      }

      // Order matters because each step multiplies the running value before the next field is
      // mixed in. Swapping two lines changes every result, so keep this order in step with any
      // other code that relies on these values. A null field leaves hash unchanged before the
      // multiply: hash becomes hash * -2128831035.
      hash = (hash ^ mapHash) * -2128831035;
      hash = (hash ^ byteValueHash) * -2128831035;
      hash = (hash ^ byteBHash) * -2128831035;
      hash = (hash ^ shortListHash) * -2128831035;
      hash = (hash ^ enabledHash) * -2128831035;
      hash = (hash ^ flagFourHash) * -2128831035;
      hash = (hash ^ flag8Hash) * -2128831035;
      hash = (hash ^ shortDHash) * -2128831035;
      hash = (hash ^ flagFiveHash) * -2128831035;
      // List and Map hashes come from their contents under the java.util contracts. Two records
      // with equal element sequences therefore hash alike, whatever the list or map
      // implementation.
      hash = (hash ^ locationProvidersHash) * -2128831035;
      hash = (hash ^ crashDefaultsHash) * -2128831035;
      hash = (hash ^ taskConditionsHash) * -2128831035;
      hash = (hash ^ markerHash) * -2128831035;
      hash = (hash ^ byteListMapHash) * -2128831035;
      hash = (hash ^ flag10Hash) * -2128831035;
      hash = (hash ^ flagNineHash) * -2128831035;
      hash = (hash ^ shortItemsHash) * -2128831035;
      hash = (hash ^ lastStateTimeHash) * -2128831035;
      hash = (hash ^ byteCHash) * -2128831035;
      hash = (hash ^ flagSixHash) * -2128831035;
      hash = (hash ^ flagSevenHash) * -2128831035;
      hash = (hash ^ envelopeSourceHash) * -2128831035;
      return (hash ^ structSourceHash) * -2128831035;
   }
}
