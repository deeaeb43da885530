#!/usr/bin/env bash
# Unpacks the library AARs that Maven copied to target/aar, puts their classes on the class path,
# and makes R (package com.evbetix.iotfapp) and the libraries' R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.evbetix.iotfapp
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = main|test, $2 = classes folder
  for aar in $T/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$1/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (viewModelScope, activityViewModels) through its module file.
      [ -e "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
    done
  done
  return 0
}
unpack main $T/classes
unpack test $T/test-classes

# Every id that a layout declares and ViewIds names keeps its ViewIds value (public.xml).
mkdir -p $T/generated-res/values
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sort -u | cut -d/ -f2 | while read -r id; do
    v=$(grep -oE " $id = [0-9]+;" src/main/java/com/evbetix/iotfapp/ViewIds.java | grep -oE '= [0-9]+' | grep -oE '[0-9]+') || continue
    printf '    <item type="id" name="%s"/>\n    <public type="id" name="%s" id="0x%x"/>\n' "$id" "$id" "$v"
  done
  echo '</resources>'; } > $T/generated-res/values/public.xml

# aapt v1 rejects two constructs of newer library resources: rewrite them.
res_args=(-S src/main/res -S $T/generated-res)
for d in $T/aar-x/main/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  res_args+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --custom-package $APP

# Library bytecode reads its own R: each library package gets an R whose inner classes extend the app's.
RJ=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$RJ"
inner=$(grep -oE 'public static class [a-z_]+' "$RJ" | awk '{print $4}')
for m in $T/aar-x/main/*/AndroidManifest.xml; do
  pkg=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP" ] || continue
  dir=$T/generated-sources/r/${pkg//.//}
  [ -e "$dir/R.java" ] && continue
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {";
    for c in $inner; do echo "  public static class $c extends $APP.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done

# Robolectric finds the manifest and resources through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
EOF
