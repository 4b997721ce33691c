#!/usr/bin/env python3
"""Copies src/main/java into the folder that the build compiles. With 'build', the files that
README.md lists under "Left out of the build" stay out; with 'all', every file goes in."""
import os, re, shutil, sys

selection, dest = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src', 'main', 'java')


def left_out():
    with open(os.path.join(root, 'README.md'), encoding='utf-8') as f:
        section = f.read().split('## Left out of the build', 1)[1].split('\n## ', 1)[0]
    return set(re.findall(r'^- `([^`]+)`', section, flags=re.M))


skip = left_out() if selection == 'build' else set()
shutil.rmtree(dest, ignore_errors=True)
for dirpath, _, files in os.walk(src):
    for name in files:
        path = os.path.join(dirpath, name)
        relative = os.path.relpath(path, src)
        if relative not in skip:
            os.makedirs(os.path.join(dest, os.path.dirname(relative)), exist_ok=True)
            shutil.copy2(path, os.path.join(dest, relative))
