#!/usr/bin/env bash
# Build step for Maven (generate-sources): Maven has no Android plugin here, so this script
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar,
#  2. puts their classes.jar (and libs/*.jar) into target/classes, the compile and test class path,
#  3. compiles the app's and the libraries' resources with Debian's aapt (v1) into R.java sources
#     (the app's package and every library package) and the resource apk Robolectric loads.
# Usage: android-resources.sh <project dir> <build dir> <assets dir>
set -euo pipefail
base="$1"; target="$2"; assets="$3"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar-unpacked"
gen="$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$gen"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> inside <resources>; write it as <item type="id" .../>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/app.ap_"
