#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and lets Debian's aapt make R and the
# resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target; x=$t/aar-x
rm -rf "$x"; mkdir -p "$x" $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
for scope in compile test; do
  [ -d $t/aars/$scope ] || continue
  for a in $t/aars/$scope/*.aar; do
    d=$x/$(basename "$a" .aar); unzip -q -o "$a" -d "$d"
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    [ $scope = compile ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
