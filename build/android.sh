#!/bin/bash
# Unpacks the androidx AARs that Maven fetched (target/aar/{main,test}): their classes go onto the
# class path (target/classes, target/test-classes), their res/ and manifests go to Debian's aapt,
# which makes R for the app and each library package, and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes
S=() PKGS=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar/$kind/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aar-res/$name
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e '/android:lStar/d' {} +
      S+=(-S "$dir/res")
    fi
  done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep . | paste -sd:)
# Robolectric's manifest for the tests (it reads the one compiled into resources.ap_): the app's, plus the activity that Compose's test rule starts.
sed 's|</application>|<activity android:name="androidx.activity.ComponentActivity"/></application>|' \
  src/main/AndroidManifest.xml > $T/test-manifest.xml
mkdir -p $T/manifest && cp $T/test-manifest.xml $T/manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/manifest/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$EXTRA" -I $FW -J $T/generated-sources/r -F $T/resources.ap_
