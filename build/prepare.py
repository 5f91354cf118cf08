#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Mirrors src/main/java into target/staged/java, leaving out the files named in the pom's
   staged.excluded property (argument 1), so that kotlinc and javac see the same sources.
2. Unpacks each AAR copied to target/aars: its classes.jar (and libs/*.jar) into target/classes,
   its res/ folder into target/aar-res/<name>, and notes the package of its manifest.
3. Runs Debian's aapt over src/main/res and the AARs' resources: R classes for every package
   into target/generated-sources/r, the compiled resources into target/resources.ap_.
4. Writes com/android/tools/test_config.properties so that Robolectric finds them.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The project's own packages that use an R class of their own.
OWN_PACKAGES = ["com.galtalin.base", "com.galtalin.lib", "com.galtalin.permission", "com.sollalia.lib.wallpager"]


def stage_sources(excluded):
    out = os.path.join(TARGET, "staged", "java")
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            src = os.path.join(dirpath, name)
            rel = os.path.relpath(src, SRC)
            if rel in excluded or os.path.relpath(src, ROOT) in excluded:
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    os.makedirs(classes, exist_ok=True)
    stamp = os.path.join(TARGET, "aar-res", ".unpacked")
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    packages, res_dirs = [], []
    # The stamp names the AARs and this script, so a change to either unpacks them again.
    aars_key = "\n".join(aars + [str(os.path.getmtime(__file__))])
    fresh = os.path.exists(stamp) and open(stamp).read() == aars_key
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res_dir = os.path.join(res_root, name)
            if any(n.startswith("res/") and not n.endswith("/") for n in z.namelist()):
                res_dirs.append(res_dir)
            if fresh:
                continue
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, res_dir + "_tmp")
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = z.extract(entry, os.path.join(TARGET, "aar-jars", name))
                    with zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if member.endswith((".class", ".kotlin_module")):
                                j.extract(member, classes)
            if os.path.isdir(res_dir + "_tmp"):
                shutil.move(os.path.join(res_dir + "_tmp", "res"), res_dir)
                shutil.rmtree(res_dir + "_tmp")
                # aapt v1 rejects the short form <id name="x"/>.
                for values in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
                    text = open(values, encoding="utf-8").read()
                    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                    if fixed != text:
                        open(values, "w", encoding="utf-8").write(fixed)
    os.makedirs(res_root, exist_ok=True)
    open(stamp, "w").write(aars_key)
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in dict.fromkeys(packages + OWN_PACKAGES)]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(ROOT, "src", "main", "assets")] if os.path.isdir(
        os.path.join(ROOT, "src", "main", "assets")) else []
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)


def write_test_config():
    manifest = open(MANIFEST, encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    folder = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=%s\n" % package)


def main():
    excluded = set(sys.argv[1].split()) if len(sys.argv) > 1 else set()
    stage_sources(excluded)
    packages, res_dirs = unpack_aars()
    run_aapt(packages, res_dirs)
    write_test_config()


if __name__ == "__main__":
    main()
