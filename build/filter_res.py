#!/usr/bin/env python3
"""Rewrites a copied AAR res/ folder in place into what Debian's aapt (API 29 framework) links:
android: attributes the framework lacks are dropped (in a styleable, renamed so that its index keeps
its field name), <id> and <macro> (aapt2 forms) become an
<item type="id"> and inlined values, and the format of android: attrs is removed;
folders for API levels above it are left out, and layouts may name an id before it is declared."""
import glob, os, re, shutil, subprocess, sys

res, framework = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "d", "resources", framework], stdout=subprocess.PIPE, text=True).stdout
known = set(re.findall(r"android:attr/([A-Za-z_]+)", dump))

for d in glob.glob(os.path.join(res, "*-v*")):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)

files = glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[name] = value.strip()

ANY = "reference|string|integer|boolean|color|float|dimension|fraction"

def unknown(name):
    return name not in known

for f in files:
    s = open(f, encoding="utf-8").read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), t)
    t = re.sub(r'\s*<item name="android:([A-Za-z_]+)"[^>]*>[^<]*</item>',
               lambda m: "" if unknown(m.group(1)) else m.group(0), t)
    t = re.sub(r'\s*<item name="android:([A-Za-z_]+)"[^>]*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), t)
    # a styleable's android: attr the framework lacks keeps its R.styleable index under the same
    # field name (<styleable>_android_<name>), as an attr of the package
    t = re.sub(r'<attr name="android:([A-Za-z_]+)"\s*/>', lambda m: (
        '<attr name="android_%s" format="%s"/>' % (m.group(1), ANY)) if unknown(m.group(1)) else m.group(0), t)
    if "/layout" in f:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(f, "w", encoding="utf-8").write(t)
