#!/usr/bin/env bash
# Developer check, outside Maven: compiles the staged sources plus the files named in a candidate
# list (paths relative to src/main/java, one a line) with javac against the build's class path,
# with R made from the current resources, and writes every error to OUT/errors.txt.
# Needs one Maven build first (target/aar-classes, target/cp.txt).
# usage: build/devcheck.sh OUT [candidates.txt]
set -uo pipefail
out=$1; cand=${2:-/dev/null}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/src" "$out/classes" "$out/r" "$out/r-classes"; mkdir -p "$out/src" "$out/classes" "$out/r" "$out/r-classes"
grep -vxF -f <(grep -v '^$' "$cand" || true) build/excluded-sources.txt > "$out/excluded.txt"
(cd src/main/java && tar --anchored --exclude-from="$out/excluded.txt" -cf - *) | tar -C "$out/src" -xf -
for d in stubs/*/; do [ "$d" = stubs/server/ ] || cp -a "$d". "$out/src"/; done
res=(-S src/main/res); for d in target/aar/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -I target/aapt/android-ext.apk "${res[@]}" -J "$out/r" 2>&1 \
  | grep -v -E 'ResTable_typeSpec entry count|is beyond type entryCount|Package not found for resource|is larger than entry count' > "$out/aapt.txt"
r=$(find "$out/r" -name R.java | head -1)
if [ -n "$r" ]; then
  for p in $(grep -v '^#' build/r-packages.txt); do
    mkdir -p "$out/r/${p//.//}"; sed "s/^package com.tordania;/package $p;/" "$r" > "$out/r/${p//.//}/R.java"
  done
  javac -nowarn -encoding UTF-8 --release 17 -d "$out/r-classes" $(find "$out/r" -name R.java)
fi
cp=target/aar-classes:$out/r-classes:$(cat target/cp.txt)
find "$out/src" -name '*.java' > "$out/files.txt"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$out/classes" -cp "$cp" @"$out/files.txt" > "$out/errors.txt" 2>&1
echo "aapt: $(grep -c error "$out/aapt.txt") errors; javac: $(grep -c ': error:' "$out/errors.txt") errors in $(grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort -u | wc -l) files (see $out/errors.txt)"
