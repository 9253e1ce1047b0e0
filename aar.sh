#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote target/aars.txt.
# Unpacks every AAR, puts its classes into target/classes (so javac, test-compile and surefire see them),
# compiles app + AAR resources with Debian's aapt into target/app.ap_ plus R classes for every package,
# and writes the test_config.properties that Robolectric reads (as the Android Gradle plugin does).
set -euo pipefail
T=$PWD/target
rm -rf "$T/aar" "$T/r" && mkdir -p "$T/aar" "$T/r" "$T/classes/com/android/tools"
IFS=: read -ra AARS < "$T/aars.txt" || true  # (no trailing newline)
# the order-module library of the app keeps its own R package, with the same ids
ARGS=() PKGS=(app.melvavan.effezzientordermodulelibrary)
for aar in "${AARS[@]}"; do
  d=$T/aar/$(basename "$aar" .aar) && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$T/classes"; done
  [ ! -d "$d/assets" ] || ARGS+=(-A "$d/assets")
  [ -d "$d/res" ] || continue
  ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
# aapt 1 rejects a format on android: attributes re-declared in a styleable (constraintlayout 2.x does that)
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$T"/aar/*/res/values*/*.xml
# poor man's manifest merge: every library's <application> children (activities, meta-data) go into the app's
sed -s -n -e '/<application[^>]*\/>/d' -e '/<application/,/<\/application>/{//!p}' "$T"/aar/*/AndroidManifest.xml > "$T/lib-entries.xml"
# ${applicationId} gets the app's package, tools: attributes go, and the Firebase registrars that several
# libraries declare on ComponentDiscoveryService are joined into one service, as the manifest merger does
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
perl -0pi -e 's/\$\{applicationId\}/'"$PKG"'/g; s/\s+tools:\w+="[^"]*"//g; my @md;
  while (s/<service\s+android:name="com\.google\.firebase\.components\.ComponentDiscoveryService"[^>]*?(?:\/>|>(.*?)<\/service>)//s) { push @md, $1 if defined $1 }
  $_ .= "<service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">@md</service>\n" if @md' "$T/lib-entries.xml"
awk -v f="$T/lib-entries.xml" '/<\/application>/ { while ((getline l < f) > 0) print l } 1' src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -S src/main/res -A src/main/assets "${ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" -J "$T/r" -F "$T/app.ap_"
find "$T/r" -name R.java -exec javac -nowarn -encoding UTF-8 -d "$T/classes" {} +
# R's ids are constants compiled into the classes that use them: when they change, everything is compiled again
sum=$(find "$T/r" -name R.java | sort | xargs cat | md5sum)
[ "$sum" = "$(cat "$T/r.sum" 2>/dev/null)" ] || rm -rf "$T/maven-status"
echo "$sum" > "$T/r.sum"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
