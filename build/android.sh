#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (tests only): their
# classes go to the class output, their resources and the app's go through Debian's aapt, which
# makes R for the app and each library, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  d="$t/unpacked/$(basename "$aar" .aar)"
  rm -rf "$d" && mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # aapt takes no <id name="x"/> in values.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$t"/aar-test/*.aar; do
  [ -e "$t/aar/$(basename "$aar")" ] && continue
  d="$t/unpacked-test/$(basename "$aar" .aar)"
  rm -rf "$d" && mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/test-classes"
done
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" --extra-packages "$extra"
