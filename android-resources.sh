#!/usr/bin/env bash
# Build step that Maven runs (antrun, generate-sources). Maven copies the AARs into target/aar
# but puts none on a class path: this explodes them, unzips their classes into target/classes
# (test-only AARs into target/test-classes), and compiles src/main/res with the libraries' res/
# through Debian's aapt (v1) into target/resources.ap_, the resource table Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
exploded=$target/aar/exploded
gen=$target/generated-sources/r
rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res=()
packages=()
for scope in main test; do
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    dir=$exploded/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
  done
done

# aapt v1 knows the attributes of Android 10 and not the shorthand <id name="x"/>.
find "$exploded" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e '/<attr name="android:lStar"\/>/d' \
  -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' {} +

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -F "$target/resources.ap_"
# The checked-in R.java holds the app's ids (res/values/public.xml pins them).
rm -f "$gen/com/lannozo/tdg/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lannozo.tdg
PROPS
