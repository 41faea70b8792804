#!/bin/bash
# Unpacks every AAR that Maven copied to <target>/aar: its classes go on the class path (target/classes),
# its res/ joins the app's own in one aapt call, which writes every R class and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -e
target=$1
cd "$(dirname "$0")/.."
out=$target/aar-unpacked
mkdir -p "$out" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$out/$name"; mkdir -p "$out/$name"
  unzip -q -o "$aar" -d "$out/$name"
  [ -f "$out/$name/classes.jar" ] && unzip -q -o "$out/$name/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ]; then
    res+=(-S "$out/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/res.apk"
printf 'android_resource_apk=%s\nandroid_custom_package=com.albeza.albeza_v2_zfhhr\n' "$(cd "$target" && pwd)/res.apk" \
  > "$target/test-classes/com/android/tools/test_config.properties"
