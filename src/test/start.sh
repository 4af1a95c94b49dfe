#!/bin/bash
# Checks each job through ./start.
pass=0 fail=0
check() {
	out=$("${@:2}" 2>&1)
	grep -q "$1" <<< "$out" && ((++pass)) || { ((++fail)); echo "FAILED: $*" "$out"; }
}
sides="O..O O..O O..O"
frame="OOOO $sides OOOO"
check "nether-portal-rework - Hello Fabric world!" ./start $frame
JAVA_OPTS=-Dmixin.debug.export=true check "Loading world" ./start $frame
check MinecraftServer find .mixin.out
JAVA_OPTS=-Dfabric-api.datagen check "Portal lit" ./start OOOO $sides OCOO
check "Portal lit" ./start OOOO C..O O..O O..O OOOO
check "Portal lit" ./start OCOO $sides OOOO
check "No portal" ./start $frame
check "No portal" ./start OOOO O..O O... O..O OCOO
echo "$pass passed, $fail failed"
[ $fail = 0 ]
