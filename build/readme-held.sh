#!/bin/bash
# Rewrites README.md's held list (everything after the "<!-- held list -->" mark) from the held/ folders;
# reasons from the TSV given as $1 (path<TAB>reason), else the README's own list.
cd "$(dirname "$0")/.."
python3 - "$@" <<'PY'
import subprocess, sys
text = open("README.md", encoding="utf-8").read()
mark = "<!-- held list -->"
head = text.split(mark)[0]
body = subprocess.run(["python3", "build/held.py"] + sys.argv[1:], capture_output=True, text=True, check=True).stdout
open("README.md", "w", encoding="utf-8").write(head + mark + "\n\n" + body)
PY
