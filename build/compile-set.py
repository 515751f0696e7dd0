#!/usr/bin/env python3
"""Finds the files of src/main/java and stubs/ that compile with the rest, and writes the others into the pom's
exclusion list (between the markers). Run from the project's root after `mvn generate-sources`.
Usage: python3 build/compile-set.py [--dry]"""
import os, re, subprocess, sys, tempfile, glob

root = os.getcwd()
home = os.path.expanduser('~')
aa = glob.glob(home + '/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar')[0]
cp = subprocess.run(['mvn', '-q', '-B', '-ntp', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout',
                     '-Dmdep.includeScope=compile'], capture_output=True, text=True).stdout.strip()
cp = 'target/aar-classes:' + cp + ':' + aa


def sources(d):
    out = []
    for dp, dn, fn in os.walk(d):
        out += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
    return out


main = [p for p in sources('src/main/java') + sources('stubs')
        if not p.startswith('src/main/java/src/') and not p.endswith('.2.java')]
fixed = sources('target/generated-sources/r')
included = set(main)
while True:
    with tempfile.TemporaryDirectory() as out:
        args = os.path.join(out, 'files.txt')
        open(args, 'w').write('\n'.join(sorted(included) + fixed))
        r = subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
                            '-d', out, '-cp', cp, '@' + args], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M))
    if not bad:
        break
    stray = [b for b in bad if b not in included]
    if stray:
        print('errors outside src/main/java:', *sorted(stray)[:20], sep='\n  ')
        print((r.stdout + r.stderr)[:5000])
        sys.exit(1)
    included -= bad
    print(f'{len(bad)} files left out this round, {len(included)} remain', flush=True)

excluded = sorted(os.path.relpath(p, 'stubs' if p.startswith('stubs/') else 'src/main/java')
                  for p in set(main) - included)
print(f'compiling: {len(included)} of {len(main)}; excluded: {len(excluded)}')
if '--dry' in sys.argv:
    print('\n'.join(excluded))
    sys.exit(0)
pom = open('pom.xml').read()
start = pom.index('            <!-- first-commit files that do not compile yet -->')
end = pom.index('          </excludes>')
lines = ['            <!-- first-commit files that do not compile yet -->',
         '            <exclude>src/**</exclude>', '            <exclude>**/*.2.java</exclude>']
lines += [f'            <exclude>{p}</exclude>' for p in excluded]
pom = pom[:start] + '\n'.join(lines) + '\n' + pom[end:]
open('pom.xml', 'w').write(pom)
