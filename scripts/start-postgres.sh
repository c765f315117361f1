#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages when it is missing, starts the cluster on
# localhost:5432, trusts TCP connections from localhost and creates the databases that the
# drivers and tests use (postgres_test, postgres2). Run as root.
set -euo pipefail
if ! ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
ver=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$ver main" || pg_createcluster "$ver" main
sed -i -E 's/^(host\s+all\s+all\s+(127\.0\.0\.1\/32|::1\/128)\s+)\S+/\1trust/' "/etc/postgresql/$ver/main/pg_hba.conf"
if pg_lsclusters -h | grep -q "^$ver main .* online"; then
  pg_ctlcluster "$ver" main reload
else
  pg_ctlcluster "$ver" main start
fi
for db in postgres_test postgres2; do
  runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_database WHERE datname = '$db'" | grep -q 1 \
    || runuser -u postgres -- createdb "$db"
done
