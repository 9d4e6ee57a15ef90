#!/bin/bash
# Run by Maven (generate-sources). Without an Android SDK it copies the AARs of aars.txt, unzips
# their classes into target/classes, compiles the app's and the AARs' resources with Debian's aapt
# into target/app-res.apk (the committed R.java's ids pinned by res/values/public.xml), compiles the
# libraries' R classes, and points Robolectric at the apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aars; GEN=$T/generated-sources/r; APK=$T/app-res.apk
MANIFEST=src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
APP_PKG=$(grep -o 'package="[^"]*"' $MANIFEST | head -1 | cut -d'"' -f2)
mkdir -p $T/classes $T/test-classes/com/android/tools
# The AARs of aars.txt, copied through a generated pom: Maven can't resolve AARs transitively.
if [ ! -d $T/aar ] || [ aars.txt -nt $T/aar ]; then
  rm -rf $T/aar $A
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done < aars.txt
    echo '</dependencies></project>'; } > $T/aars.xml
  mvn -q -f $T/aars.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -DoutputDirectory=$PWD/$T/aar -Dmdep.prependGroupId=true
fi
mkdir -p $A
STAMP=$T/.android-res.stamp; CFG=$T/test-classes/com/android/tools/test_config.properties
if [ -f $STAMP ] && [ -z "$(find $T/aar src/main/res $MANIFEST $0 -newer $STAMP -print -quit)" ] && [ -f $CFG ]; then
  echo "android-res: up to date"; exit 0
fi

for f in $T/aar/*.aar; do
  d=$A/$(basename $f .aar); [ -d $d ] && [ ! $f -nt $d ] && continue
  rm -rf $d; unzip -qo $f -d $d
  # what Debian's aapt (v1, API 29 framework) rejects: aapt2's <id name="x"/>, and android:lStar (API 31)
  [ -d $d/res ] && find $d/res -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"/d' {} +
done
RES=(-S src/main/res); PKGS=()
for d in $A/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x module-info.class 'META-INF/versions/*' 2>/dev/null
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && RES+=(-S "$d"res)
  [ -s "$d"R.txt ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
done
rm -rf $GEN && mkdir -p $GEN
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
# aapt's framework lacks android:dataExtractionRules (API 31): it gets the manifest without it
sed 's/ android:dataExtractionRules="[^"]*"//' $MANIFEST > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors --min-sdk-version 26 \
  --target-sdk-version 34 -M $T/AndroidManifest.xml "${RES[@]}" -I $FW -J $GEN --extra-packages "$EXTRA" -F $APK
rm -f $GEN/${APP_PKG//.//}/R.java
find $GEN -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
# Robolectric 4.18.1 reads these three keys from the test classpath
cat > $CFG <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$APK
android_custom_package=$APP_PKG
EOF
touch $STAMP
echo "android-res: $(grep -c . $T/r-sources.txt) R classes, $APK"
