#!/usr/bin/env bash
# Dev aid: compiles the whole tree (src/main/java, stubs, generated R) with javac and prints the errors,
# so one can see what still fails. Needs `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt` once.
cd "$(dirname "$0")/.."
out=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -proc:none -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/files" 2>&1 | grep -v '^Note:'
rm -rf "$out"
