#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unzips the AARs that copy-dependencies put in
# target/aar, puts their classes in target/classes, makes R.java and target/resources.ap_ with
# Debian's aapt, and tells Robolectric where the manifest and the resources are.
# Usage: bash aapt.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=""
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -q -o "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$1" --extra-packages "$pkgs" -m -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
