#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (see ../shared/BUILD-FACTS.md).

  unpack AARS_DIR CLASSES_OUT AAR_OUT
      unzips each AAR's classes.jar and libs/*.jar into CLASSES_OUT and keeps its
      manifest, R.txt, res/ and assets/ under AAR_OUT/<name>/.
  resources MODULE_DIR AAR_OUT INCLUDE EXCLUDE EXTRA_PACKAGES [PKG=GIVEN_R_JAVA,...]
      links the module's res with the res of the AARs whose names match INCLUDE
      (comma-separated globs) and not EXCLUDE, with Debian's aapt; writes R for the
      module package and EXTRA_PACKAGES, R for each AAR package from its R.txt, and
      the test_config.properties that Robolectric reads. A given R.java (an aapt2
      output whose numbers Debian's aapt can't give) lends its field names to an R
      written with the numbers of the built table.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aars, classes, out):
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and sorted(os.listdir(aars)) == open(stamp).read().split():
        return
    os.makedirs(classes, exist_ok=True)
    for f in sorted(os.listdir(aars)):
        if not f.endswith(".aar"):
            continue
        name = f[:-4]
        dest = os.path.join(out, name)
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            for e in z.namelist():
                if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                    jar = z.extract(e, dest)
                    with zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if c.endswith("/") or c in ("META-INF/MANIFEST.MF",) or c.endswith("module-info.class"):
                                continue
                            j.extract(c, classes)
                elif e in ("AndroidManifest.xml", "R.txt") or e.startswith("res/") or e.startswith("assets/"):
                    z.extract(e, dest)
    open(stamp, "w").write("\n".join(sorted(os.listdir(aars))))


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


NEW_DIR = re.compile(r"-v(3\d|[4-9]\d)\b")


def inline_macros(text, macros):
    for _ in range(5):
        if "@macro/" not in text:
            break
        for k, v in macros.items():
            text = text.replace(">@macro/" + k + "<", ">" + v + "<").replace("\"@macro/" + k + "\"", "\"" + v + "\"")
    return text


def rewrite_values(text, known, macros):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = inline_macros(text, macros)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">\s*([0-9.]+%p?)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def attr(m):
        name = m.group(1)
        if name in known:
            return '<attr name="android:%s"/>' % name
        return '<attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>' % name
    text = re.sub(r"<attr\s+(?:format=\"[^\"]*\"\s+)?name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>", attr, text)
    text = re.sub(r"<attr\s+(?:format=\"[^\"]*\"\s+)?name=\"android:([A-Za-z0-9_]+)\"[^>]*?>\s*</attr>", attr, text)
    text = re.sub(r"<item\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?>.*?</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r"<item\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = re.sub(r"<public\b[^>]*/>", "", text)
    return text


def rewrite_xml(text, known, macros):
    text = inline_macros(text, macros)
    text = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    text = text.replace("\"@id/", "\"@+id/")
    return text


def copy_res(src, dest, known):
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                t = open(os.path.join(src, d, f), encoding="utf-8").read()
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        if NEW_DIR.search(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            text = rewrite_values(text, known, macros) if d.startswith("values") else rewrite_xml(text, known, macros)
            open(t, "w", encoding="utf-8").write(text)


def read_symbols(path):
    syms = {}
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) == 4:
                syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(gen, package, names, final):
    lines = ["package %s;" % package, "", "public final class R {"]
    by_type = {}
    for (typ, name), (kind, _) in sorted(names.items()):
        by_type.setdefault(typ, []).append((name, kind))
    for typ, entries in by_type.items():
        lines.append("  public static final class %s {" % typ)
        for name, kind in entries:
            value = final.get((typ, name), (kind, "{ }" if kind == "int[]" else "0"))[1]
            if kind == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def manifest_package(path):
    m = re.search(r"package=\"([^\"]+)\"", open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def resources(module, aar_out, include, exclude, extra, given):
    target = os.path.join(module, "target")
    gen = os.path.join(target, "generated-sources", "r")
    work = os.path.join(target, "aar-res")
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(gen)
    known = framework_attrs()
    manifest = os.path.join(module, "src/main/AndroidManifest.xml")
    inc = [p for p in include.split(",") if p]
    exc = [p for p in exclude.split(",") if p]
    aars = []
    for name in sorted(os.listdir(aar_out)):
        if not any(fnmatch.fnmatch(name, p) for p in inc) or any(fnmatch.fnmatch(name, p) for p in exc):
            continue
        aars.append(name)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
    if extra:
        cmd += ["--extra-packages", extra]
    res = os.path.join(module, "src/main/res")
    if os.path.isdir(res):
        cmd += ["-S", res]
    for name in aars:
        src = os.path.join(aar_out, name, "res")
        if os.path.isdir(src) and os.listdir(src):
            copy_res(src, os.path.join(work, name), known)
            cmd += ["-S", os.path.join(work, name)]
    assets = os.path.join(module, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    final = read_symbols(os.path.join(target, "R.txt"))
    own = {manifest_package(manifest)} | set(extra.split(":"))
    for name in aars:
        man = os.path.join(aar_out, name, "AndroidManifest.xml")
        pkg = manifest_package(man) if os.path.exists(man) else None
        syms = read_symbols(os.path.join(aar_out, name, "R.txt"))
        if pkg and syms and pkg not in own:
            write_r(gen, pkg, syms, final)
    for spec in [g for g in given.split(",") if g]:
        pkg, f = spec.split("=")
        names, typ = {}, None
        for line in open(os.path.join(module, f), encoding="utf-8"):
            m = re.search(r"public static final class (\w+)", line)
            if m:
                typ = m.group(1)
            m = re.search(r"public static (?:final )?(int\[\]|int) (\w+)", line)
            if m and typ:
                names[(typ, m.group(2))] = (m.group(1), "")
        write_r(gen, pkg, names, final)
    conf = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % os.path.abspath(assets))
        f.write("android_custom_package=%s\n" % manifest_package(manifest))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(*sys.argv[2:5])
    elif sys.argv[1] == "resources":
        resources(*(sys.argv[2:] + [""] * 6)[:6])
