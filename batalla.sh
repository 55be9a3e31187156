#!/usr/bin/env bash
# Construye el jar y lanza batalla.battle, sin pantalla, en el Robocode del paquete robocode de Debian.
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f /usr/share/java/robocode.jar ]; then
  echo "Falta /usr/share/java/robocode.jar: instala el paquete robocode de Debian (apt-get install robocode)." >&2
  exit 1
fi
mvn -B -q package
dir="$PWD/target/robocode"
rm -rf "$dir"
mkdir -p "$dir/config"
cp -r /usr/share/games/robocode/robots "$dir/"
echo "robocode.options.development.path=$PWD/target/classes" > "$dir/config/robocode.properties"
java --add-opens java.base/sun.net.www.protocol.jar=ALL-UNNAMED -DWORKINGDIRECTORY="$dir" \
  -cp /usr/share/java/robocode.jar robocode.Robocode -battle "$PWD/batalla.battle" -nodisplay -nosound
