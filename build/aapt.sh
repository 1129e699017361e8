#!/usr/bin/env bash
# Links src/main/res with the AARs' res through Debian's aapt: R.java for the app and for every
# library package (their code reads its own R), and the resource APK Robolectric loads.
set -euo pipefail
aars=$1 gen=$2 out=$3 classes=$4 framework=$5
# Each AAR unpacked beside it; the classes of the app's own (not the tests') AARs go on the class path.
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  case "$(basename "$dir")" in androidx.test*) continue ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
done
res=(-S src/main/res)
pkgs=com.lordavio.maxwell.framework.catalog
for dir in "$aars"/*/; do
  case "$(basename "$dir")" in androidx.test*) continue ;; esac
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
mkdir -p "$gen" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" --extra-packages "$pkgs" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_resource_apk=$out/resources.ap_
android_custom_package=com.talvovan.speedtest
PROPS
