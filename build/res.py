#!/usr/bin/env python3
"""Build step run by the pom (generate-sources): unpacks the AARs that Maven copied, puts each one's
classes.jar on the class path (the output directory), rewrites their res/ so that Debian's aapt v1
accepts it, and runs aapt once for the app and every library, giving R.java and resources.ap_.

Usage: res.py AARS_DIR TARGET_DIR CLASSES_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

aars, target, classes, framework = sys.argv[1:5]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app_res = os.path.join(root, "src/main/res")
assets = os.path.join(root, "src/main/assets")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
libs_res = os.path.join(target, "res-libs")
ids_res = os.path.join(target, "res-ids")
gen = os.path.join(target, "generated-sources/r")

# Libraries whose resources override those of the libraries they depend on come first.
ORDER = ["material", "navigation-ui", "navigation-fragment", "navigation-runtime", "navigation-common",
         "appcompat", "appcompat-resources", "constraintlayout", "lottie", "glide", "gifdecoder",
         "viewpager2", "recyclerview", "coordinatorlayout", "drawerlayout", "transition", "cardview",
         "fragment", "activity", "customview", "core", "lifecycle-runtime", "startup-runtime"]

def rank(name):
    return ORDER.index(name) if name in ORDER else len(ORDER)

ATTR_IN_STYLEABLE = re.compile(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
STYLEABLE = re.compile(r"<declare-styleable\b.*?</declare-styleable>", re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
NEW_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')

ATTR = re.compile(r'\s*<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)

def styleable(block):
    block = ATTR_IN_STYLEABLE.sub(lambda m: FORMAT.sub("", m.group(0)), block)
    seen = set()
    def once(m):  # an attribute named twice in one styleable is kept once
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return ATTR.sub(once, block)

def rewrite(text, lib):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = STYLEABLE.sub(lambda m: styleable(m.group(0)), text)
    if lib == "material":
        text = re.sub(r'<dimen name="m3_fab_corner_size">([0-9.]+%)</dimen>',
                      r'<item name="m3_fab_corner_size" type="fraction">\1</item>', text)
        text = text.replace("@dimen/m3_fab_corner_size", "@fraction/m3_fab_corner_size")
    return text

new_ids = set()
def scan_ids(path):
    with open(path, encoding="utf-8", errors="replace") as f:
        new_ids.update(NEW_ID.findall(f.read()))

shutil.rmtree(libs_res, ignore_errors=True)
packages, res_dirs = [], []
for aar in sorted(f for f in os.listdir(aars) if f.endswith(".aar")):
    name = aar[:-4]
    out = os.path.join(aars, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        z.extractall(out)
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")] + (
        [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")] if os.path.isdir(libs) else [])
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                # The .kotlin_module files let Kotlin find the -ktx libraries' top-level functions.
                z.extractall(classes, [n for n in z.namelist()
                              if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        with open(os.path.join(out, "AndroidManifest.xml")) as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    src = os.path.join(out, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(libs_res, name)
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        if name == "material" and rel.split(os.sep)[0] in ("values-v31", "color-v31"):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for fn in files:
            s, d = os.path.join(dirpath, fn), os.path.join(dst, rel, fn)
            if fn.endswith(".xml"):
                with open(s, encoding="utf-8") as f:
                    text = rewrite(f.read(), name)
                with open(d, "w", encoding="utf-8") as f:
                    f.write(text)
                scan_ids(d)
            else:
                shutil.copyfile(s, d)
    res_dirs.append(dst)

for dirpath, _, files in os.walk(app_res):
    for fn in files:
        if fn.endswith(".xml"):
            scan_ids(os.path.join(dirpath, fn))
os.makedirs(os.path.join(ids_res, "values"), exist_ok=True)
with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(new_ids))
            + "</resources>\n")

res_dirs.sort(key=lambda d: rank(os.path.basename(d)))
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-S", app_res, "-S", ids_res]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--auto-add-overlay", "--extra-packages", ":".join(sorted(set(packages))), "-I", framework,
        "-F", os.path.join(target, "resources.ap_")]
sys.exit(subprocess.call(cmd))
