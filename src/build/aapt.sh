#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from the project folder.
# In:  target/aar-main.txt, target/aar-test.txt (class paths from dependency:build-classpath)
# Out: AAR classes unzipped into target/classes (test-only AARs: target/test-classes),
#      R.java for the app (aapt) and a small R for every library package whose R.txt is not empty,
#      both in target/generated-sources/aapt,
#      the resource APK target/app.ap_ (manifest + resources.arsc + res/ + assets/),
#      target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
MERGER_CP="$1"   # manifest-merger and its dependencies (exec-maven-plugin's <classpath/>)
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # API 29, from Debian's android-framework-res
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"
res=(); pkgs=(); manifests=""; declare -A seen
unpack() {  # $1: class path file, $2: folder for the classes, $3: 1 to take the AAR's res too
  for f in $(tr ':' '\n' < "$1" | grep '\.aar$'); do
    if [ -n "${seen[$f]:-}" ]; then continue; fi   # the test list repeats the main one
    seen[$f]=1; d="$T/aar/${#seen[@]}-$(basename "$f" .aar)"   # numbered: names repeat (library-2.4.aar)
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
    if [ "$3" = 1 ]; then manifests="$manifests$d/AndroidManifest.xml:"; fi
    if [ "$3" = 1 ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
    if [ "$3" = 1 ] && [ -s "$d/R.txt" ]; then   # R.txt lists the symbols the library's code reads
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" 1
unpack "$T/aar-test.txt" "$T/test-classes" 0
# aapt 1 (API 29) vs. aapt2-era AAR resources: patch the unpacked copies
rm -rf "$T"/aar/*/res/*-v3[0-9]*          # API 30+ folders refer to framework resources API 29 lacks
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
# aapt 1 needs an @+id declared before any @id/ reference to it: declare every id up front
mkdir -p "$T/aar/ids/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T"/aar/*/res | sort -u |
  sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aar/ids/values/ids.xml"
res+=(-S "$T/aar/ids")
# merge the libraries' manifests into the app's (aapt 1 has no merger): the Android tools' merger
java -cp "$MERGER_CP" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml --libs "$manifests" \
  --property PACKAGE=com.kunkun.passcode --property MIN_SDK_VERSION=21 --property TARGET_SDK_VERSION=33 \
  --remove-tools-declarations --out "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/aapt" -F "$T/app.ap_" --min-sdk-version 21 --target-sdk-version 33
# library code reads its own R (androidx.core.R$attr...): give each such package an R whose nested
# classes extend the app's (the JVM finds inherited static fields), instead of a 2.5 MB copy each
app_r="$T/generated-sources/aapt/com/kunkun/passcode/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$T/generated-sources/aapt/${p//.//}"
  { echo "package $p; public final class R {"
    grep -oE 'public static class [a-z]+' "$app_r" | awk -v p=com.kunkun.passcode \
      '{ print "  public static final class " $4 " extends " p ".R." $4 " {}" }'
    echo "}"; } > "$T/generated-sources/aapt/${p//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=com.kunkun.passcode
EOF
