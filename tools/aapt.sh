#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and the unpacked AARs: R.java for the app, com.jalbedor.lib and each
# library package ($3/r), and the resource apk that Robolectric reads ($3/resources.ap_).
set -euo pipefail
base=$1; aars=$2; out=$3
rm -rf "$out/r"; mkdir -p "$out/r"
args=(-S "$base/src/main/res")
pkgs=com.jalbedor.lib
for d in $(ls -d "$aars"/*/ | sort); do
  d=${d%/}
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -J "$out/r" -F "$out/resources.ap_"
