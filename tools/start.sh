#!/usr/bin/env bash
# Starts the app under Robolectric from the manifest's launcher activity and saves a screenshot of
# each screen it reaches under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
exec tools/test.sh -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
