#!/usr/bin/env bash
# Links the module folders (and single files) that are in the build from src/main/java into
# <target>/staged, the app's one source root. An entry "!path" leaves that file or folder out.
# The tests of those modules (same folders under src/test/java) go to <target>/staged-tests.
# The stand-ins under stubs/ are linked into <target>/staged-stubs the same way ("." = all of them).
# usage: stage-modules.sh <target dir> "<entries, separated by spaces, commas or newlines>" [stub entries]
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
stage() {
base=$1; out=$2; entries=$(echo "$3" | tr ',' ' '); strict=$4
rm -rf "$out"; mkdir -p "$out"
for e in $entries; do
  case $e in '!'*) continue;; esac
  if [ ! -e "$base/$e" ]; then
    [ "$strict" = strict ] && { echo "stage-modules: no such folder: $base/$e" >&2; exit 1; }; continue
  fi
  (cd "$base" && find "$e" -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
    mkdir -p "$out/$(dirname "$f")"; ln -sf "$base/$f" "$out/$f"
  done
done
for e in $entries; do
  case $e in '!'*) rm -rf "${out:?}/${e#!}";; esac
done
echo "stage-modules: $(find "$out" -type l | wc -l) source files from $base"
}
stage "$top/src/main/java" "$target/staged" "$2" strict
stage "$top/src/test/java" "$target/staged-tests" "$2" lax
stage "$top/stubs" "$target/staged-stubs" "${3:-.}" lax
