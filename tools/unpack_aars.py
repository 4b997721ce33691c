#!/usr/bin/env python3
"""Unpacks the AARs that tools/android-libs copied: each whole into target/aars/<name>/ (its res/
and manifest feed the app's resource step), and the classes of aar/ (classes.jar and libs/*.jar)
into target/classes, the module's output. Service files of several AARs are joined."""
import os, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
services = {}
for folder in ('aar', 'test-aar'):
    for name in sorted(os.listdir(os.path.join(target, folder))):
        into = os.path.join(target, 'aars', name[:-len('.aar')])
        shutil.rmtree(into, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(target, folder, name)) as aar:
            aar.extractall(into)
        if folder != 'aar':
            continue
        jars = [os.path.join(into, 'classes.jar')]
        libs = os.path.join(into, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith('META-INF/services/') and not entry.endswith('/'):
                        services.setdefault(entry, []).append(z.read(entry))
                    elif not entry.endswith('/'):
                        z.extract(entry, classes)
for entry, parts in services.items():
    path = os.path.join(classes, entry)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
