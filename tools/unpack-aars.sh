#!/usr/bin/env bash
# Unpacks the AARs that Maven copied ($1) into folders ($2), one per AAR, and fixes what Debian's aapt (v1) can't read.
set -euo pipefail
src=$1; dst=$2
mkdir -p "$dst"
for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out="$dst/$name"
  [ -d "$out" ] && [ "$out" -nt "$aar" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$out"; else (cd "$out" && jar xf "$(readlink -f "$aar")"); fi
  if [ -d "$out/res" ]; then
    find "$out/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    find "$out/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  touch "$out"
done
