#!/usr/bin/env bash
# STAND-IN: starts the phone (stubs/host/java/stubs/phone) with the app on it, under Robolectric, in
# a plain JVM on the test class path; commands come from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" stubs.phone.Phone
