#!/usr/bin/env bash
# Builds the app and runs its tests; installs Debian's aapt and framework-res first if missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt > /dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip > /dev/null; then
    apt-get update && apt-get install -y aapt android-framework-res unzip
fi
mvn -B test "$@"
