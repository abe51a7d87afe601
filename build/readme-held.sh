#!/bin/bash
# Rewrites README.md's held list (everything after the "## Held files" heading's intro) from the held/ folders.
cd "$(dirname "$0")/.."
python3 - <<'PY'
import subprocess
text = open("README.md", encoding="utf-8").read()
mark = "<!-- held list -->"
head = text.split(mark)[0]
body = subprocess.run(["python3", "build/held.py"], capture_output=True, text=True, check=True).stdout
open("README.md", "w", encoding="utf-8").write(head + mark + "\n\n" + body)
PY
