#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/aar-classes, copied into target/classes) and runs Debian's aapt
# over the app's and every library's res/: R.java for each package and the resource apk,
# which Robolectric finds through com/android/tools/test_config.properties.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar"
classes="$target/aar-classes"
gen="$target/generated-sources/r"
mkdir -p "$classes" "$target/classes" "$gen" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for a in "$aars"/*.aar; do
  d="${a%.aar}/"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    # this aapt knows <item type="id"> but not the newer <id> tag
    grep -rl '<id name=' "${d}res" | xargs -r sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' || true
    res_args+=(-S "${d}res")
    pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cp -r "$classes/." "$target/classes/"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.galsalio.galsalio
PROPS
