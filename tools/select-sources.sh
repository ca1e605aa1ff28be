#!/usr/bin/env bash
# Hard-links the sources that build into OUT: every file of ROOT/src/main/java but those named in ROOT/out-of-build.txt
# (one path a line, relative to src/main/java, then its reason) and the R$*.java files (aapt writes R).
#   select-sources.sh ROOT OUT
set -euo pipefail
root="$1"; out="$2"
rm -rf "$out"; mkdir -p "$out"
cd "$root/src/main/java"
list="$root/out-of-build.txt"
find . -type f \( -name '*.java' -o -name '*.kt' \) ! -name 'R$*.java' | sed 's#^\./##' | sort > "$out.all"
if [ -f "$list" ]; then
  grep -v '^\s*\(#\|$\)' "$list" | awk '{print $1}' | sort -u > "$out.skip"
  comm -23 "$out.all" "$out.skip" > "$out.keep"
else
  cp "$out.all" "$out.keep"
fi
tr '\n' '\0' < "$out.keep" | xargs -0 -r cp --parents -l -t "$out"
echo "select-sources: $(wc -l < "$out.keep") of $(wc -l < "$out.all") files build ($(( $(wc -l < "$out.all") - $(wc -l < "$out.keep") )) out of the build)"
