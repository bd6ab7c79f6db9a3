#!/usr/bin/env bash
# Starts the stand-in for the app's backend server (StandInServer) on a loopback port, in the foreground.
# Usage: stubs/server/run.sh [port] [seed file]   (port default 8089, seed default stubs/server/seed.json)
set -e
cd "$(dirname "$0")/../.."
[ -f target/classes/server/StandInServer.class ] || mvn -B -q compile
cp=$(mvn -B -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=/dev/stdout)
exec java -cp "target/classes:$cp" server.StandInServer "$@"
