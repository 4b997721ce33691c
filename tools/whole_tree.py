#!/usr/bin/env python3
"""Compiles the whole of src/main/java, the left-out list ignored, and prints the errors per file.
Kotlin files are compiled by kotlinc (the Maven profile whole-tree); Java files by javac, against
the class path and the classes of the last normal build (run `mvn compile` first)."""
import collections, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
errors = collections.defaultdict(list)

kotlin = subprocess.run(['mvn', '-B', '-Pwhole-tree', 'compile'], capture_output=True, text=True).stdout
for path, message in re.findall(r'^\[ERROR\] file://\S*?/whole-tree/src/(\S+?):\d+:\d+ (.*)$', kotlin, re.M):
    errors[path].append(message)

with open('target/classpath.txt') as f:
    classpath = f.read().strip() + os.pathsep + 'target/classes'
java = [os.path.join(d, n) for d, _, files in os.walk('src/main/java') for n in files if n.endswith('.java')]
generated = [os.path.join(d, n) for top in ('target/generated-sources/aapt', 'stubs/lib')
             for d, _, files in os.walk(top) for n in files if n.endswith('.java')]
javac = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                        '-d', 'target/whole-tree/javac', '-cp', classpath] + java + generated,
                       capture_output=True, text=True).stderr
for path, message in re.findall(r'^src/main/java/(\S+?\.java):\d+: error: (.*?)(?=^src/|^\d+ errors?$|\Z)', javac, re.M | re.S):
    errors[path].append(message)

total = 0
for path in sorted(errors):
    names = sorted(set(re.findall(r"(?:Unresolved reference '|symbol:\s+\w+ |package )(\w[\w.]*)", '\n'.join(errors[path]))))
    first = errors[path][0].splitlines()[0].strip()
    print(f'{path}: {len(errors[path])} errors; ' + (f'unresolved: {", ".join(names)}' if names else first))
    total += len(errors[path])
print(f'{len(errors)} files with errors, {total} errors')
sys.exit(1 if errors else 0)
