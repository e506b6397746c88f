#!/usr/bin/env bash
# Build step: unpacks the AARs Maven copied to target/aars, puts their classes on the class path
# (target/classes) and makes R and the compiled resources (target/resources.ap_) with Debian's aapt.
# Robolectric reads those resources through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/classes/com/android/tools
res=(); pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# Stand-ins in stubs/ replace same-named AAR classes (Alipay's PayTask and AuthTask): drop the AAR copies.
(cd stubs && find . -name '*.java') | while read -r f; do f=${f#./}; rm -f "$T/classes/${f%.java}.class"; done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.ralsaria.wzc\n' "$PWD/$T/resources.ap_" \
  > $T/classes/com/android/tools/test_config.properties
