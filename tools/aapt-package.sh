#!/usr/bin/env bash
# Compile app res/ + the res/ of every unpacked AAR with aapt v1 (Debian's `aapt` package), producing
#   OUT/generated-sources/r/**/R.java   R for the app package and for every AAR package that has symbols (R.txt)
#   OUT/resources.ap_                   binary resources + manifest (what Robolectric's android_resource_apk wants)
# usage: aapt-package.sh MANIFEST APP_RES_DIR AAR_DIR OUT_DIR [ASSETS_DIR]
# env:   FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk, Android 10 = API 29)
#        MAX_RES_VERSION (default 29: -vNN folders above the framework's API level are skipped)
#        MIN_SDK / TARGET_SDK (default 21 / 34)
set -euo pipefail
manifest="$1"; appres="$2"; aars="$3"; out="$4"; assets="${5:-}"
fw="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
here="$(cd "$(dirname "$0")" && pwd)"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

work="$out/aapt-res"; gen="$out/generated-sources/r"
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen"

args=(-S "$appres"); pkgs=()
for d in "$aars"/*/; do
  d="${d%/}"; n="$(basename "$d")"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$work/$n"
    bash "$here/patch-res-for-aapt1.sh" "$work/$n"
    args+=(-S "$work/$n")
  fi
  # an R class is needed at run time for every library whose R.txt lists symbols
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the video module (com.ex.videosdk) has no manifest of its own here: it gets its R as an extra package too
extra=$(printf "%s\n" "${pkgs[@]}" com.ex.videosdk | sort -u | paste -sd: -)
[ -n "$assets" ] && [ -d "$assets" ] && args+=(-A "$assets")

set -x
aapt package -f -m --auto-add-overlay \
  --max-res-version "${MAX_RES_VERSION:-29}" \
  --min-sdk-version "${MIN_SDK:-21}" --target-sdk-version "${TARGET_SDK:-34}" \
  -M "$manifest" -I "$fw" "${args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"
