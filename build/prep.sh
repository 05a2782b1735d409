#!/usr/bin/env bash
# Android side of the build, run by Maven at generate-sources (see pom.xml):
#  1. unzips each AAR that Maven copied to target/aar-files once, puts its classes on the class
#     path (target/aar-classes, test AARs in target/aar-test-classes) and rewrites its res/ into
#     a form Debian's aapt v1 reads;
#  2. builds build/android-ext (android.R symbols newer than the API 29 framework-res.apk);
#  3. runs aapt over the manifest, src/main/res and every AAR's res, writes R.java for the app and
#     copies it into every other R package the code or the libraries use, compiles those;
#  4. resets target/classes to a hard-linked copy of the AAR and R classes, and writes the file
#     from which Robolectric loads the packaged resources.
set -euo pipefail
app=${1:-com.tordania}
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# ASM (Robolectric's) for build/Jetify.java; the AARs it rewrites, as group.artifact
ASM=$(find ~/.m2/repository/org/ow2/asm/asm{,-commons}/9.11.1 -name '*.jar' | paste -sd:)
JETIFY=" $(sed -n 's/^aar \([^:]*\):\([^ ]*\).*/\1.\2/p' build/jetify-map.txt | tr '\n' ' ')"
mkdir -p $T/aar $T/aar-classes $T/aar-test-classes $T/aapt $T/r-classes

unpack() { # unpack <aar> <classes dir>
  local f=$1 cls=$2 name d
  name=$(basename "$f" .aar); d=$T/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  # built against the old support library: rewrite its classes and XML to AndroidX names
  case $JETIFY in *" ${name%-[0-9]*} "*) java -cp "$ASM" build/Jetify.java build/jetify-map.txt "$d" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$cls" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # aapt v1: <id>/<macro> tags, format= on android: attrs in styleables, % dimens, forward @id/
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    perl build/inline-macros.pl "$d/res"
  fi
  touch "$d/.done"
}
for f in $T/aar-files/main/*.aar; do unpack "$f" $T/aar-classes; done
for f in $T/aar-files/test/*.aar; do [ -e "$f" ] && unpack "$f" $T/aar-test-classes; done

stamp=$T/aapt/.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/android-ext build/r-packages.txt $T/aar -newer $stamp -print -quit 2>/dev/null)" ]; then
  aapt package -f -x -M build/android-ext/AndroidManifest.xml -S build/android-ext/res -F $T/aapt/android-ext.apk
  res=(-S src/main/res)
  for d in $T/aar/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I $FW -I $T/aapt/android-ext.apk "${res[@]}" "${assets[@]}" \
    -J $T/generated-sources/r -F $T/aapt/resources.ap_ 2>&1 | { grep -v -E 'ResTable_typeSpec entry count|is beyond type entryCount|Package not found for resource|is larger than entry count' || true; }
  r=$T/generated-sources/r/${app//.//}/R.java
  # every package whose R the code or a library reads: the libraries' manifests plus build/r-packages.txt
  pkgs=$( (for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done; grep -v '^#' build/r-packages.txt) | sort -u | grep -vx "$app")
  for p in $pkgs; do
    mkdir -p $T/generated-sources/r/${p//.//}
    sed "s/^package $app;/package $p;/" $r > $T/generated-sources/r/${p//.//}/R.java
  done
  rm -rf $T/r-classes; mkdir -p $T/r-classes
  find $T/generated-sources/r -name R.java > $T/aapt/r-files.txt
  javac -nowarn -encoding UTF-8 --release 17 -d $T/r-classes @$T/aapt/r-files.txt
  touch $stamp
fi

rm -rf $T/classes
cp -al $T/aar-classes/. $T/classes/ 2>/dev/null || mkdir -p $T/classes
cp -al $T/r-classes/. $T/classes/
mkdir -p $T/test-classes/com/android/tools
cp -al $T/aar-test-classes/. $T/test-classes/ 2>/dev/null || true
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
