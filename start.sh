#!/usr/bin/env bash
# Starts the backend stand-in, then the app under Robolectric from its launcher intent; prints the screen.
# Optional: REMOTE_CONFIG=file.json (Remote Config values, e.g. {"android_last_optional_version": 99}).
set -euo pipefail
cd "$(dirname "$0")"
PORT="${STUB_PORT:-8089}"
python3 stubs/server/server.py --port "$PORT" --quiet &
SERVER=$!
for i in $(seq 50); do python3 -c "import socket; socket.create_connection(('127.0.0.1', $PORT), 1)" 2>/dev/null && break; sleep 0.2; done
trap 'kill $SERVER 2>/dev/null || true' EXIT
mvn -B -q test-compile exec:java@start -Dapi.url="http://127.0.0.1:$PORT/api/" -Dremote.config="${REMOTE_CONFIG:-}"
