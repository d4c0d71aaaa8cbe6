#!/bin/bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that Maven copied to target/aar (classes.jar onto the class paths, res/ for aapt),
#  2. runs Debian's aapt over the app's res and every AAR's res: R.java for the app package and every AAR
#     package with resources, the binary resource apk and Robolectric's test_config.properties,
#  3. runs protoc over src/main/proto when that folder exists,
#  4. builds the URL-signing JNI library's stand-in from stubs/c,
#  5. lists the .kt sources for kotlinc.
# Usage: prepare.sh <framework-res.apk> <app package>
set -euo pipefail
FRAMEWORK="$1"; APP_PKG="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-classes" "$T/aar-res" "$T/generated-sources/r" "$T/generated-sources/proto"

# 1. AARs
unpack() { # aar, classes dir
  local aar="$1" out="$2" name; name="$(basename "$aar" .aar)"
  local dir="$T/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'libs/*.jar' -d "$dir" 2>/dev/null || true
    touch "$dir/.done"
  fi
  # exit code 11: a jar with nothing but META-INF (support-v4 and other umbrella AARs)
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
  done
  return 0
}
RES_ARGS=(); PKGS=()
for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$T/aar-classes"
  dir="$T/aar-res/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
for aar in "$T"/aar/all/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$T/aar-test-classes"
done
cp -r "$T/aar-classes/." "$T/classes/"
[ -d "$T/aar-test-classes" ] && cp -r "$T/aar-test-classes/." "$T/test-classes/"

# 2. aapt
MANIFEST="$BASE/src/main/AndroidManifest.xml"
if [ -f "$MANIFEST" ]; then
  APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES+=(-S "$BASE/src/main/res")
  ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
  EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" "${EXTRA[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets" >> "$T/test-classes/com/android/tools/test_config.properties"
fi

# 3. protoc
if [ -d "$BASE/src/main/proto" ]; then
  chmod +x "$T/protoc/protoc.exe"
  rm -rf "$T/generated-sources/proto"; mkdir -p "$T/generated-sources/proto"
  "$T/protoc/protoc.exe" -I "$BASE/src/main/proto" --java_out="$T/generated-sources/proto" "$BASE"/src/main/proto/*.proto
fi

# 4. native URL-signing library (stand-in)
JH="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libEnCrypt.so" "$BASE"/stubs/c/*.c

# 5. Kotlin sources
rm -rf "$T/kt-src"; mkdir -p "$T/kt-src"
(cd "$BASE/src/main/java" && find . -name '*.kt' | sed 's|^\./||') | while read -r f; do
  mkdir -p "$T/kt-src/$(dirname "$f")"; ln -sf "$BASE/src/main/java/$f" "$T/kt-src/$f"
done
