#!/usr/bin/env python3
"""Prints the README's list of held files: each module's held/ folder, grouped by package folder,
with the first compile error that held each file (from build/held-reasons.tsv)."""
import collections, os, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
reasons = {}
path = os.path.join(root, "build", "held-reasons.tsv")
if os.path.exists(path):
    for line in open(path, encoding="utf-8"):
        if "\t" in line:
            k, v = line.rstrip("\n").split("\t", 1)
            reasons[k] = v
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
            print("- `%s`: %s" % (os.path.basename(rel), reasons.get(rel, "does not compile")))
        print()
