#!/usr/bin/env python3
"""Prints the README's list of held files: each module's held/ folder, grouped by package folder, each file with
its reason. Reasons come from a TSV (path<TAB>reason) given as the first argument, else from the README's list."""
import collections, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
reasons = {}
if len(sys.argv) > 1:
    for line in open(sys.argv[1], encoding="utf-8"):
        if "\t" in line:
            k, v = line.rstrip("\n").split("\t", 1)
            reasons[k] = v
else:
    group = ""
    for line in open(os.path.join(root, "README.md"), encoding="utf-8"):
        m = re.match(r"#### (.*)/ \(\d+\)", line)
        if m:
            group = m.group(1)
        m = re.match(r"- `([^`]+)`: (.*)", line)
        if m and group:
            reasons[os.path.join(group, m.group(1))] = m.group(2)
for module in ("mobileclient", "app"):
    held = os.path.join(root, module, "held")
    if not os.path.isdir(held):
        continue
    groups = collections.defaultdict(list)
    for d, _, files in os.walk(held):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), held)
            groups[os.path.dirname(rel)].append(rel)
    print("### %s/held (%d files)\n" % (module, sum(len(v) for v in groups.values())))
    for g in sorted(groups):
        print("#### %s/ (%d)\n" % (g, len(groups[g])))
        for rel in sorted(groups[g]):
            print("- `%s`: %s" % (os.path.basename(rel), reasons.get(rel, "can't compile")))
        print()
