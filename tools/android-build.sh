#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AAR dependencies' classes onto the class paths, builds the resource table and the
# R classes with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.welnolia.qifufozhu
# Packages whose code reads the app's R besides the app itself (the last two are stand-ins in stubs/).
OWN_PACKAGES=com.lorvinix.basics:com.lxj.xpopup:com.wuhenzhizao.titlebar

unpack() { # $1 = AAR, $2 = class output folder
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        touch "$dir/.done"
    fi
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    echo "$dir"
}

main_aars=$(tr ':' '\n' < $T/aars-main.txt | grep . || true)
test_aars=$(tr ':' '\n' < $T/aars-test.txt | grep . || true)
res_args=()
packages=$OWN_PACKAGES
for aar in $main_aars; do
    dir=$(unpack "$aar" $T/classes)
    [ -d "$dir/res" ] || continue
    fixed=$T/aar-res/$(basename "$dir")
    if [ ! -d "$fixed" ]; then
        mkdir -p "$fixed"; cp -r "$dir/res/." "$fixed/"
        # Forms that this aapt cannot read, and folders above its API level.
        find "$fixed" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
        find "$fixed" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
            -e '/<macro /d' {} +
        find "$fixed" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
            's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $s#gse' {} +
        find "$fixed" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    res_args+=(-S "$fixed")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages=$packages:$pkg
    fi
done
for aar in $test_aars; do unpack "$aar" $T/test-classes > /dev/null; done
# SmartRefreshLayout's AARs are built on the old support library: point them at AndroidX.
python3 tools/jetify.py $T/classes/com/scwang

mkdir -p $T/generated-sources/r
args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK")
[ -d src/main/res ] && args+=(-S src/main/res)
args+=("${res_args[@]}")
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt "${args[@]}" --extra-packages "$packages" -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
