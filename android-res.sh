#!/bin/sh
# Android steps Maven cannot do itself.  Usage: android-res.sh BASEDIR BUILDDIR PACKAGE
#  1. explode each AAR that maven-dependency-plugin copied to BUILDDIR/aar/{main,test}/*.aar
#  2. put their classes.jar (and libs/*.jar) contents into BUILDDIR/classes or BUILDDIR/test-classes
#  3. run Debian's aapt2 on src/main/res plus every AAR's res/: R.java for the app and for each
#     AAR package (--extra-packages), and BUILDDIR/aapt/resources.ap_ for Robolectric
#  4. write com/android/tools/test_config.properties, which tells Robolectric where they are
set -eu
BASE=$1 OUT=$2 PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null 2>&1 || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dir
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
explode() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    lib=${aar%.aar}
    rm -rf "$lib"; extract "$aar" "$lib"
    # aapt 1 knows <item type="id" name=".."/> but not the short <id name=".."/> that newer AARs use
    [ -d "$lib/res" ] && find "$lib/res" -path '*/values*/*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    for j in "$lib"/classes.jar "$lib"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
explode "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar/test" "$OUT/test-classes"

# Each library's res/ is compiled to flat files, then the app's own res/ last: linked as overlays
# in that order, the app's resources win over the libraries'.
mkdir -p "$OUT/generated-sources/aapt" "$OUT/aapt/flat"
rm -f "$OUT"/aapt/flat/*.zip
set --
EXTRA=""
n=0
for lib in "$OUT"/aar/main/*/; do
  if [ -d "$lib/res" ]; then
    n=$((n + 1))
    aapt2 compile --dir "$lib/res" -o "$OUT/aapt/flat/lib$n.zip"
    set -- "$@" -R "$OUT/aapt/flat/lib$n.zip"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && EXTRA="$EXTRA${EXTRA:+:}$p"
done
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/aapt/flat/app.zip"
set -- "$@" -R "$OUT/aapt/flat/app.zip"
# Debian's framework-res.apk is API 29, but androidx.core >= 1.7 uses android:attr/lStar (API 31).
# Declare such attributes, with their real ids, in a second package 'android' (aapt -x: id 0x01).
# Real id: javap -constants -cp android-all-15-*.jar 'android.R$attr' | grep NAME  (16844359 = 0x01010647)
ANDROID_ATTRS="lStar:0x01010647"
STUB=$OUT/aapt/android-extra
mkdir -p "$STUB/res/values"
echo '<manifest package="android"/>' > "$STUB/AndroidManifest.xml"
{ echo '<resources>'
  for a in $ANDROID_ATTRS; do
    echo "  <attr name=\"${a%%:*}\"/><public type=\"attr\" name=\"${a%%:*}\" id=\"${a#*:}\"/>"
  done
  echo '</resources>'; } > "$STUB/res/values/attrs.xml"
aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB.apk"

# aapt2, not aapt 1: the code's pinned ids put anim at type 0x01 and attr at 0x03, which aapt 1 refuses
if ! aapt2 link --auto-add-overlay --manifest "$BASE/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" -I "$STUB.apk" "$@" --extra-packages "$EXTRA" \
    -A "$BASE/src/main/assets" --java "$OUT/generated-sources/aapt" -o "$OUT/aapt/resources.ap_" > "$OUT/aapt/aapt.log" 2>&1; then
  cat "$OUT/aapt/aapt.log" >&2; exit 1
fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/aapt/resources.ap_
android_custom_package=$PKG
PROPS
