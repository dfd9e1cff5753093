#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks each AAR that copy-dependencies put in target/aars: its classes go to target/classes,
#     its res/ and manifest package are collected for aapt;
#  2. copies the app's sources from src/main/java to target/app-src, less those that
#     build/excluded-sources.txt lists (the files that do not compile yet);
#  3. links the resources with Debian's aapt, which writes R.java for the app and every AAR package;
#  4. tells Robolectric where the manifest and the resource package are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${T:-target}
EXCLUDED=${EXCLUDED:-build/excluded-sources.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt 10 reads neither <id name=".."/> nor a format on an android: attribute
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -print0 | while IFS= read -r -d '' f; do
                sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g;
                    s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
                    s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$f"
            done
        fi
        touch "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    # material's resources need a newer framework than aapt 10's: its classes are used without them
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$name" != material-* ]]; then
        res_args+=(-S "$dir/res")
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages+=("$pkg")
    fi
done

# the app's sources, less the excluded ones
rm -rf "$T/app-src"
mkdir -p "$T/app-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$T/all-sources.txt"
grep -v -e '^\s*#' -e '^\s*$' "$EXCLUDED" | sort > "$T/excluded.txt" || true
comm -23 "$T/all-sources.txt" "$T/excluded.txt" | while IFS= read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")"
    cp "src/main/java/$f" "$T/app-src/$f"
done

extra=$(IFS=:; echo "${packages[*]}")
# aapt 10 knows the framework of API 29, which has no microphone or specialUse service types;
# Robolectric reads them from the manifest itself
mkdir -p "$T/aapt"
sed -E 's# android:foregroundServiceType="[^"]*"##' src/main/AndroidManifest.xml > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
    -M "$T/aapt/AndroidManifest.xml" -S src/main/res "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

top=$(pwd)
case "$T" in /*) apk="$T/resources.ap_" ;; *) apk="$top/$T/resources.ap_" ;; esac
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.ralledor.findmyphone
EOF
