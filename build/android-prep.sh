#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java less the paths in build/left-out.txt into target/src-in,
#  2. unpacks the AARs (jetifying those that still use the support library), filters their res/ for Debian's
#     aapt v1 and puts their classes on the class path,
#  3. runs aapt over the app's res/ and the libraries' res/ (target/android/resources.ap_),
#  4. writes the R classes from aapt's symbols.
set -euo pipefail
ANDROID_ALL="$1"
JETIFIER_CP="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
TOOLS="java $BASE/build/ResTools.java"
APP_PKG=com.selnenor.pulse
FULL_PKGS="$APP_PKG:com.sendbird.uikit:com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuikit.tuicontact"

# 1. sources that are in the build
mkdir -p "$T"
rm -rf "$T/src-in"
cp -a "$BASE/src/main/java" "$T/src-in"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/build/left-out.txt" \
  | (cd "$T/src-in" && xargs -d '\n' rm -rf --)

# 2. libraries
A="$T/android"
mkdir -p "$A/aar-res" "$T/classes" "$T/test-classes"
pkg_of() { grep -o 'package="[^"]*"' "$1/AndroidManifest.xml" | head -1 | cut -d'"' -f2; }
unzip_aar() { rm -rf "$2" && mkdir -p "$2" && unzip -q "$1" -d "$2"; }
uses_support() { # unpacked-aar: do its classes, manifest or res refer to android.support?
  { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ ! -f "$j" ] || unzip -p "$j"; done
    cat "$1/AndroidManifest.xml"; [ ! -d "$1/res" ] || find "$1/res" -name '*.xml' -exec cat {} +
  } | grep -ac 'android[./]support[./]' >/dev/null
}
unpack() { # dir-of-aars classes-dir
  # Each AAR is unpacked once into aar-x/ (.unpacked marks a finished one). As the Gradle build's
  # android.enableJetifier does, one that refers to android.support is first run through the Jetifier,
  # unless it is a support (or android.arch) library itself, or AndroidX/Material.
  local todo=() aar x
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x="$T/aar-x/$(basename "$aar" .aar)"
    [ -f "$x/.unpacked" ] && continue
    unzip_aar "$aar" "$x"
    case "$(pkg_of "$x")" in
      android.support.*|android.arch.*|androidx.*|com.google.android.material) ;;
      *) if uses_support "$x"; then todo+=("$aar"); continue; fi;;
    esac
    touch "$x/.unpacked"
  done
  if [ ${#todo[@]} -gt 0 ]; then
    java -cp "$JETIFIER_CP" "$BASE/build/Jetify.java" "$T/aar-jetified" "${todo[@]}" 2>&1 \
      | sed "/No mapping for: android\/support\/FILE_PROVIDER_PATHS/d"
    for aar in "${todo[@]}"; do
      x="$T/aar-x/$(basename "$aar" .aar)"
      unzip_aar "$T/aar-jetified/$(basename "$aar")" "$x"
      rm -rf "$A/aar-res/$(pkg_of "$x")"
      touch "$x/.unpacked"
    done
    rm -rf "$T/aar-jetified"
  fi
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x="$T/aar-x/$(basename "$aar" .aar)"
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$2"
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
  done
  return 0
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

RES_ARGS=()
FIRST=()
REST=()
for x in "$T"/aar-x/*; do
  [ -d "$x/res" ] || continue
  case "$x" in "$T"/aar-x/material-*|"$T"/aar-x/appcompat-*) FIRST+=("$x");; *) REST+=("$x");; esac
done
for x in "${FIRST[@]}" "${REST[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the old support libraries' classes stay on the class path; their res would clash with AndroidX's
  case "$pkg" in android.support.*|android.arch.*) continue;; esac
  out="$A/aar-res/$pkg"
  if [ ! -d "$out" ]; then mkdir -p "$out"; $TOOLS filter "$x/res" "$out"; fi
  RES_ARGS+=(-S "$out")
done

# framework resources newer than API 29, once per target/
if [ ! -f "$A/fw-stub.apk" ]; then
  $TOOLS fwstub "$ANDROID_ALL" "$A/fw-stub"
  aapt package -f -x -M "$A/fw-stub/AndroidManifest.xml" -S "$A/fw-stub/res" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$A/fw-stub.apk" 2>&1 \
    | grep -v 'inconsistent\|Package not found\|larger than entry count' || true
fi

# 3. aapt over the app's res (copied, with the type pins) and the libraries' res
rm -rf "$A/app-res" "$A/aapt-r" "$A/sym"
mkdir -p "$A/app-res" "$A/aapt-r" "$A/sym"
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$A/app-res/"
$TOOLS pins "$A/app-res" "$A"/aar-res/*
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$A/app-res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$A/fw-stub.apk" \
  -J "$A/aapt-r" --output-text-symbols "$A/sym" -F "$A/resources.ap_" 2>&1 \
  | grep -v 'inconsistent\|Package not found for resource\|is beyond type entryCount\|nothing matches overlay file' || true
[ -f "$A/sym/R.txt" ] || { echo "aapt failed" >&2; exit 1; }

# 4. R classes
rm -rf "$T/generated-sources/r"
$TOOLS rgen "$A/sym/R.txt" "$T/generated-sources/r" "$FULL_PKGS" "$T"/aar-x/*
