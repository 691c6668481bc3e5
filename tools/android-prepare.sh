#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the AARs to
# target/aar/{main,test}/*.aar. Does what Maven can't:
#   1. unpack each AAR: classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes)
#   2. aapt (v1, Debian): app res + every AAR's res -> target/generated-sources/r/**/R.java for the app package,
#      each library package with res and $EXTRA_PACKAGES; and target/resources.ap_ (binary resources)
#   3. target/test-classes/com/android/tools/test_config.properties: where Robolectric finds them
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
TARGET=${1:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:-com.ht.info.manage}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.ht.info_core:com.guoxiaoxing.phoenix}   # our own packages whose code uses <package>.R (':'-separated)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Android 10, API 29
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: $tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

X=$TARGET/aar/x
rm -rf "$X"; mkdir -p "$X" "$TARGET/classes" "$TARGET/test-classes"

lib_res=()            # res dirs of the AARs
pkgs=$EXTRA_PACKAGES  # packages that get an R class besides the app's
for scope in main test; do
  [ "$scope" = main ] && out=$TARGET/classes || out=$TARGET/test-classes
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      lib_res+=("$d/res")
      # an R class only for libraries that have resources of their own (non-empty R.txt): halves javac time
      if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
        pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      fi
    fi
  done
done

# AAR res is written for aapt2. Rewrite what aapt (v1) rejects:
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/> -> <attr name="android:x"/>        (a format on a framework attr)
#   <attr name="android:x"/> where x is newer than API 29 (androidx.core >= 1.6: android:lStar, API 31)
#                                       -> <attr name="android_x" format=...> (a local attr: the styleable
#      field R.styleable.Foo_android_x that the library's bytecode reads keeps its name)
known=$X/framework-attrs.txt
aapt dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | cut -d/ -f2 | sort -u > "$known"
sed_args=(-e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g')
if [ ${#lib_res[@]} -gt 0 ]; then
  for a in $( (grep -rhoE '<attr [^>]*name="android:[A-Za-z0-9_]+"' "${lib_res[@]}" --include='*.xml' || true) \
              | sed -E 's/.*name="android:([^"]*)"/\1/' | sort -u | comm -23 - "$known"); do
    echo "android-prepare: android:$a is not in $(basename "$FRAMEWORK_RES") (API 29): declared locally as android_$a" >&2
    sed_args+=(-e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"#g")
  done
  find "${lib_res[@]}" -path '*/values*/*.xml' -exec sed -i -E "${sed_args[@]}" {} +
fi

R_DIR=$TARGET/generated-sources/r
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
args=(-M "$MANIFEST" -S "$BASEDIR/src/main/res")
for r in "${lib_res[@]}"; do args+=(-S "$r"); done      # first -S wins: app res overrides library res
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch "${args[@]}" \
  -I "$FRAMEWORK_RES" --custom-package "$APP_PACKAGE" --extra-packages "$pkgs" \
  -J "$R_DIR" -F "$TARGET/resources.ap_"

# keys read by Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
