#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aars and target/test-aars
# (their classes go to target/classes and target/test-classes), links the app's and their res with Debian's
# aapt into target/resources.ap_ (the apk that Robolectric reads) and compiles the libraries' R classes.
# The app's own R.java is kept as written.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r && mkdir -p aar-x generated-sources/r classes test-classes
for aar in test-aars/*.aar; do
  unzip -p "$aar" classes.jar > aar-x/test.jar && unzip -qqo aar-x/test.jar -d test-classes -x 'META-INF/*'
done
res=() pkgs=()
for aar in aars/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d classes -x 'META-INF/*'
  [ -s "$dir/R.txt" ] || continue
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects <id name=".."/> and format= on a re-declared android: attr
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' -e 's#<attr format="[^"]+" (name="android:)#<attr \1#g' {} +
  res+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  -J generated-sources/r --custom-package "${pkgs[0]}" --extra-packages "$extra" -F resources.ap_
javac -nowarn --release 17 -d classes $(find generated-sources/r -name R.java)
