#!/usr/bin/env bash
# Starts the app here: the school API stand-in (stubs/) on PORT, then the app from its launcher
# activity under Robolectric, pointed at it through the jallaza.api.url setting.
set -euo pipefail
cd "$(dirname "$0")"
PORT="${PORT:-8080}"
python3 stubs/school_api.py "$PORT" &
trap 'kill $!' EXIT
mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Djallaza.api.url="http://127.0.0.1:$PORT/" "$@"
