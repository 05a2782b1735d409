#!/usr/bin/env bash
# Stages the sources the build compiles into target/src-staged: src/main/java less the files in
# build/excluded-sources.txt (files that do not compile yet), plus every stand-in under stubs/
# (one source root per library; stubs/server is the back-end stand-in, not Java).
# kotlinc and javac then see only these files (javac would otherwise pull excluded files in
# through the source path).
set -euo pipefail
out=target/src-staged
rm -rf "$out"
mkdir -p "$out"
(cd src/main/java && tar --anchored --exclude-from=../../../build/excluded-sources.txt -cf - *) \
  | tar -C "$out" -xf -
for d in stubs/*/; do
  [ "$d" = "stubs/server/" ] && continue
  cp -a "$d". "$out"/
done
