#!/usr/bin/env python3
"""Build step of android-libs: unpacks the AARs and compiles every resource with Debian's aapt 10.

Usage: resources.py AAR_DIR APP_DIR TARGET_DIR TEST_AAR_DIR
  AAR_DIR      the AARs copied by maven-dependency-plugin
  APP_DIR      the app folder holding AndroidManifest.xml, res/ and java/ (src/main)
  TARGET_DIR   android-libs/target
  TEST_AAR_DIR the AARs that only tests use: their classes go to TARGET_DIR/test-aar-classes

Writes: TARGET_DIR/classes (the AARs' classes), TARGET_DIR/generated-sources/r (the R classes of the
library packages), TARGET_DIR/resources.ap_ (the compiled table, manifest and XML files) and the
Robolectric test config in TARGET_DIR/classes/com/android/tools/test_config.properties.

aapt 10 knows API 29 and an older resource syntax, so copies of the AAR res are adapted first. The
app's R.java (kept in src) fixes the ids of the app's resources: a public.xml is made from it for the
resources that res/ holds. aapt 10 demands that attr be type 0x01, while R.java puts anim there and
attr at 0x03, so the outputs are compiled with attr 0x01 / anim 0x03 and those two type ids are then
swapped in the table, in every compiled XML file and in the library R classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = "0x01010647"  # android:lStar (API 31), unknown to the API 29 framework aapt links against


def swap_id(v):
    """0x7f01xxxx <-> 0x7f03xxxx; any other value unchanged."""
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in (1, 3):
        return (v & 0xFF00FFFF) | ((4 - ((v >> 16) & 0xFF)) << 16)
    return v


# ---------------------------------------------------------------------------------------------
# AARs: classes and adapted resources


def unpack_aars(aar_dir, target, classes):
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            # classes, and the .kotlin_module files that index top-level functions
                            if member.endswith((".class", ".kotlin_module")):
                                jar.extract(member, classes)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    version = re.search(r"-v(\d+)", folder)
                    if version and int(version.group(1)) >= 30:
                        continue  # newer than the framework aapt links against
                    out = os.path.join(res_root, name[:-4], entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(aar.read(entry))
            has_res = os.path.isdir(os.path.join(res_root, name[:-4], "res"))
            symbols = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
            libs.append((package, os.path.join(res_root, name[:-4], "res") if has_res else None, symbols))
    return libs


def adapt_res(res_dirs):
    """Rewrites what aapt 10 refuses in the library resources."""
    macros = {}
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(folder).startswith("values"):
                    text = open(os.path.join(folder, f), encoding="utf-8").read()
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            values = os.path.basename(folder).startswith("values")
            for f in files:
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                new = text
                while "@macro/" in new:
                    new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
                if values:
                    new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
                    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                                 r'<item type="dimen" name="\1">\2</item>', new)
                    new = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>',
                                 lambda m: adapt_styleable(m.group(0)), new, flags=re.S)
                else:
                    new = re.sub(r'"@id/', '"@+id/', new)
                if new != text:
                    with open(path, "w", encoding="utf-8") as out:
                        out.write(new)


def adapt_styleable(block):
    seen = set()

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name == "android:lStar" or name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return '<attr name="%s"/>' % name
        return tag

    return re.sub(r'<attr [^>]*?/>|<attr [^>]*?[^/]>.*?</attr>', attr, block, flags=re.S)


# ---------------------------------------------------------------------------------------------
# public.xml from the app's R.java


def app_public_xml(app_dir, out_res, library_symbols):
    r_java = None
    for folder, _, files in os.walk(os.path.join(app_dir, "java")):
        if "R.java" in files:
            r_java = os.path.join(folder, "R.java")
    ids = {}
    kind = None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
        if m and kind != "styleable":
            value = int(m.group(2)) & 0xFFFFFFFF
            # compiled with attr first (0x01) and anim at 0x03, swapped back afterwards
            ids[(kind, m.group(1))] = swap_id(value)
    # what the libraries define (their R.txt) keeps R.java's id too, e.g. id/container
    defined = {tuple(line.split()[1:3]) for symbols in library_symbols for line in symbols.splitlines()
               if line.startswith("int ")}
    names = {}  # R.java's Theme_Jallaza is the style Theme.Jallaza
    res = os.path.join(app_dir, "res")
    for folder in os.listdir(res):
        base = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            if base != "values":
                defined.add((base, f.split(".")[0]))
                if f.endswith(".xml"):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    defined.update(("id", n) for n in re.findall(r'"@\+id/(\w+)"', text))
                continue
            text = open(os.path.join(res, folder, f), encoding="utf-8").read()
            for tag, attrs in re.findall(r"<(\w[\w-]*)\s([^>]*?)/?>", text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag in ("public", "enum", "flag"):
                    continue
                kind = re.search(r'\btype="(\w+)"', attrs)
                kind = kind.group(1) if tag == "item" and kind else tag
                kind = {"string-array": "array", "integer-array": "array"}.get(kind, kind)
                defined.add((kind, name.group(1).replace(".", "_")))
                names[name.group(1).replace(".", "_")] = name.group(1)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
        if (kind, name) in defined:
            if kind == "id":
                lines.append('  <item type="id" name="%s"/>' % name)
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names.get(name, name), value))
    lines.append("</resources>")
    os.makedirs(os.path.join(out_res, "values"), exist_ok=True)
    with open(os.path.join(out_res, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


# ---------------------------------------------------------------------------------------------
# Swapping type ids 0x01 and 0x03 in the compiled outputs


def chunks(data, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", data, start)
        yield start, kind, header, size
        start += size


def swap_value(data, offset):
    """Res_value at offset: size u16, res0 u8, dataType u8, data u32."""
    data_type = data[offset + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        (v,) = struct.unpack_from("<I", data, offset + 4)
        struct.pack_into("<I", data, offset + 4, swap_id(v))


def swap_table(data):
    _, header, _ = struct.unpack_from("<HHI", data, 0)
    for pos, kind, hsize, size in chunks(data, header, len(data)):
        if kind != 0x0200:
            continue
        type_strings = struct.unpack_from("<I", data, pos + 8 + 4 + 256)[0]
        pool = pos + type_strings
        pool_header = struct.unpack_from("<H", data, pool + 2)[0]
        index = pool + pool_header  # offsets of the type names, in type id order
        first, third = struct.unpack_from("<I", data, index)[0], struct.unpack_from("<I", data, index + 8)[0]
        struct.pack_into("<I", data, index, third)
        struct.pack_into("<I", data, index + 8, first)
        for cpos, ckind, chsize, csize in chunks(data, pos + hsize, pos + size):
            if ckind in (0x0201, 0x0202) and data[cpos + 8] in (1, 3):
                data[cpos + 8] = 4 - data[cpos + 8]
            if ckind != 0x0201:
                continue
            count, entries_start = struct.unpack_from("<II", data, cpos + 12)
            for i in range(count):
                off = struct.unpack_from("<I", data, cpos + chsize + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                entry = cpos + entries_start + off
                esize, flags = struct.unpack_from("<HH", data, entry)
                if flags & 0x0001:  # map entry: parent, count, then (name, value) pairs
                    parent, n = struct.unpack_from("<II", data, entry + 8)
                    struct.pack_into("<I", data, entry + 8, swap_id(parent))
                    for j in range(n):
                        item = entry + esize + 12 * j
                        struct.pack_into("<I", data, item, swap_id(struct.unpack_from("<I", data, item)[0]))
                        swap_value(data, item + 4)
                else:
                    swap_value(data, entry + esize)


def swap_xml(data):
    _, header, _ = struct.unpack_from("<HHI", data, 0)
    for pos, kind, hsize, size in chunks(data, header, len(data)):
        if kind == 0x0180:  # resource map: one attr id per string
            for p in range(pos + hsize, pos + size, 4):
                struct.pack_into("<I", data, p, swap_id(struct.unpack_from("<I", data, p)[0]))
        elif kind == 0x0102:  # start element: attributes hold typed values
            ext = pos + hsize
            start, attr_size, count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(count):
                swap_value(data, ext + start + attr_size * i + 12)
        elif kind == 0x0104:  # CDATA
            swap_value(data, pos + hsize + 4)


def swap_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, path)


def fix_r_java(path):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"0x7f0([13])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (4 - int(m.group(1)), m.group(2)), text)
    # put android:lStar back into ColorStateListItem, at the index the library code reads
    m = re.search(r"public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        values = [v.strip() for v in m.group(1).split(",") if v.strip()]
        at = sum(1 for v in values if v.startswith("0x0101"))
        values.insert(at, LSTAR)
        text = text.replace(m.group(0), "public static final int[] ColorStateListItem = { %s };" % ", ".join(values))

        def shift(idx):
            n = int(idx.group(2))
            return "%s%d;" % (idx.group(1), n + 1 if n >= at else n)

        text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, text)
        text = text.replace("public static final int ColorStateListItem_alpha",
                            "public static final int ColorStateListItem_android_lStar = %d;\n"
                            "    public static final int ColorStateListItem_alpha" % at, 1)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def library_r_classes(full_r, libs, gen):
    """Writes each library package's R class with the symbols of its R.txt, valued from full_r."""
    fields = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", full_r, re.S):
        for array, name, value in re.findall(r"public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", body):
            fields[(kind, name)] = "public static final int%s %s = %s;" % (array, name, " ".join(value.split()))
    for package, symbols in libs:
        wanted = {}
        for line in symbols.splitlines():
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                wanted.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
        if not wanted:
            continue
        out = os.path.join(gen, *package.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind, lines in sorted(wanted.items()):
                f.write("  public static final class %s {\n" % kind)
                f.write("".join("    %s\n" % l for l in lines))
                f.write("  }\n")
            f.write("}\n")


def main(aar_dir, app_dir, target, test_aar_dir):
    target = os.path.abspath(target)
    libs = unpack_aars(aar_dir, target, os.path.join(target, "classes"))
    unpack_aars(test_aar_dir, os.path.join(target, "test-aars"), os.path.join(target, "test-aar-classes"))
    res_dirs = [r for _, r, _ in libs if r]
    adapt_res(res_dirs)
    public_res = os.path.join(target, "public-res")
    app_public_xml(app_dir, public_res, [t for _, _, t in libs])
    full = os.path.join(target, "full-r")
    gen = os.path.join(target, "generated-sources", "r")
    for d in (full, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(app_dir, "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(app_dir, "res"), "-S", public_res]
    # the first -S wins: larger libraries, which build on the smaller ones, come first
    for r in sorted(res_dirs, key=lambda r: -sum(len(f) for _, _, f in os.walk(r))):
        cmd += ["-S", r]
    cmd += ["-J", full, "-F", apk]
    subprocess.run(cmd, check=True)
    swap_apk(apk)
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    full_r = os.path.join(full, *app_package.split("."), "R.java")
    fix_r_java(full_r)
    library_r_classes(open(full_r, encoding="utf-8").read(), [(p, t) for p, _, t in libs], gen)
    config = os.path.join(target, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, os.path.abspath(manifest), app_package))


if __name__ == "__main__":
    main(*sys.argv[1:5])
