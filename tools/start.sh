#!/usr/bin/env bash
# The program's start: builds if needed, then runs the program under Robolectric (the host here)
# with the stand-in back end (stubs/com/calnetor/stub/server) answering from a folder of responses.
# usage: bash tools/start.sh [responses folder] [next ...]
#   responses folder  a request for /a/b?x=1 is answered with the file <folder>/a/b, or
#                     <folder>/a/b/_index where <folder>/a/b is a folder (404 where there is
#                     none); default tools/responses
#   next              opened in turn once the app stops moving, as `am start` would: an activity
#                     class name, a route (/group/path), tap:<view id name> on the screen shown
#                     (or its dialog), type:<view id name>=<text> (typed into that view), or back
# Prints each activity that opens with its visible texts, then the server's request log.
# MVN names the Maven command (default mvn); START_WAIT the seconds each screen is given (default 4).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn=${MVN:-mvn}
responses=$(realpath "${1:-tools/responses}")
shift || true
open=$(IFS=,; echo "$*")
runner=target/test-classes/com/calnetor/irr/application/StartRunner.class
if [ ! -f "$runner" ] || [ -n "$(find src stubs pom.xml -newer "$runner" -type f -print -quit)" ]; then
  $mvn -B -o -q test-compile -Dkotlin.compiler.daemon=false
fi
$mvn -B -o -q surefire:test -Dkotlin.compiler.daemon=false -Dtest=StartRunner -DtrimStackTrace=false \
  -Dstart.responses="$responses" -Dstart.open="$open" -Dstart.wait="${START_WAIT:-4}"
