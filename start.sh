#!/bin/sh
# Starts the weather collection program from the project root (build first: mvn -B package).
cd "$(dirname "$0")" || exit 1
exec java -cp "target/classes:$(cat target/classpath.txt)" com.solretec.weather.Main "$@"
