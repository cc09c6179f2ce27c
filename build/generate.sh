#!/usr/bin/env bash
# Generates what the Java build needs from the unpacked AARs, src/main/res and src/main/proto:
# the AARs' classes on the class path (target/classes), R classes linked by Debian's aapt, the
# resource package Robolectric loads, the protobuf-nano classes, and target/classpath.txt.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/aar $t/classes/com/android/tools $t/generated-sources/r $t/generated-sources/proto $t/aar-res

# AARs: each unpacked once under target/aar; their classes go into the output folder, so they are
# on every class path.
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $t/classes 2>/dev/null || true
    done
  fi
done

# The same classes apart, for the Kotlin step: it does not read classes in its own output folder.
if [ ! -d $t/aar-classes ]; then
  for j in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $t/aar-classes 2>/dev/null || true
  done
fi

# AAR resources: copied without what Debian's aapt rejects; each AAR's package gets its R.
res=(-S src/main/res)
extra=net.aihelp:androidx.databinding.library
for d in $t/aar/*/; do
  n=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra="$extra:$p"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d $t/aar-res/$n ] || [ build/filter_res.py -nt $t/aar-res/$n ]; then
      rm -rf $t/aar-res/$n && cp -r "$d/res" $t/aar-res/$n
      python3 build/filter_res.py $t/aar-res/$n "$framework"
    fi
    res+=(-S $t/aar-res/$n)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_ \
  2>&1 | grep -v "nothing matches overlay" || [ "${PIPESTATUS[0]}" = 0 ]

cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.galtavik.happy
PROPS

# protobuf-nano classes; parcelable, as the app puts messages in Intents and Bundles
if ls src/main/proto/*.proto >/dev/null 2>&1; then
  chmod +x $t/protoc/protoc.exe
  $t/protoc/protoc.exe -Isrc/main/proto --javanano_out=parcelable_messages=true:$t/generated-sources/proto src/main/proto/*.proto
fi

# the class path, for ../shared/gaps and the start command
echo "$(pwd)/$t/classes:$(cat $t/deps-cp.txt)" > $t/classpath.txt
