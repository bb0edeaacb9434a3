#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, compiles the app's and the libraries' resources with Debian's aapt into
# target/resources.apk, writes the R classes, and the config that Robolectric reads.
set -euo pipefail
cd "$1"
PKG=statussaver.statusdownloader.statusapp.videodownloader
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res=()
pkgs=()
for scope in compile provided test; do
  [ -d "$T/aars/$scope" ] || continue
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = test ] && continue
    if [ -d "$d/res" ]; then
      # Three forms that aapt1 rejects in library resources.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" -J "$GEN" -F "$T/resources.apk"

# Each library reads its own package's R: a small R whose nested classes extend the app's.
APP_R=$GEN/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
types=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"
  } > "$GEN/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$PKG
EOF
