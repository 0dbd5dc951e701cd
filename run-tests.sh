#!/usr/bin/env bash
# Builds the app and runs every test, with the stub backend (stubs/server) running on this machine.
set -euo pipefail
cd "$(dirname "$0")"
PORT="${STUB_PORT:-8089}"
python3 stubs/server/server.py --port "$PORT" --quiet &
SERVER=$!
for i in $(seq 50); do python3 -c "import socket; socket.create_connection(('127.0.0.1', $PORT), 1)" 2>/dev/null && break; sleep 0.2; done
trap 'kill $SERVER 2>/dev/null || true' EXIT
mvn -B test exec:java@app-tests -Dapi.url="http://127.0.0.1:$PORT/api/"
