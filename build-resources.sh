#!/usr/bin/env bash
# Run by Maven (initialize phase) after the AARs are copied to target/aars:
# unpacks their classes onto the classpath and compiles all resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
AARS=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $GEN $T/r-all

res_dirs=()
packages=()
for aar in $AARS/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    # This aapt rejects <id name="x"/>; it takes the older <item type="id" name="x"/>.
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    fi
  fi
  if [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/r-all/*
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I $FRAMEWORK -J $T/r-all --extra-packages "$extra" -F $T/resources.ap_

# aapt puts attr first: anim was pinned where attr belongs, now the two types change places.
python3 swap-resource-types.py $T/resources.ap_ $T/r-all

# The app's own R.java is committed; only the libraries' R classes are generated.
rm -f $T/r-all/com/weldalia/speakerid/R.java
rm -rf $GEN && mkdir -p $GEN && cp -r $T/r-all/. $GEN/

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOF
