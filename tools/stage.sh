#!/usr/bin/env bash
# Stages the sources the build compiles: src/main/java less the files named in tools/left-out.txt
# (first-commit files whose gaps are not mended yet; '#' starts a comment), plus stubs/android.
#   tools/stage.sh <basedir>
set -euo pipefail
B=${1:?basedir}; OUT="$B/target/staged-src"
rm -rf "$OUT"; mkdir -p "$OUT"
cp -al "$B/src/main/java/." "$OUT/" 2>/dev/null || cp -a "$B/src/main/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$B/tools/left-out.txt" | while read -r f; do rm -f "$OUT/$f"; done
[ -d "$B/stubs/android" ] && cp -a "$B/stubs/android/." "$OUT/"
echo "stage.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files staged"
