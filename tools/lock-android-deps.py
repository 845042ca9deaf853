#!/usr/bin/env python3
"""Resolves android-deps.txt into a flat list of dependencies and writes it into pom.xml.

Maven cannot use Android POMs as published (hard ranges, AARs without <type>, Gradle
`implementation` dependencies in runtime scope, Kotlin Multiplatform roots), so the closure is
resolved here the way Gradle does it and pom.xml names every artifact with its type and no
transitive dependencies. Run by hand after editing android-deps.txt; the build needs only mvn.
"""
import json, os, re, sys, urllib.request
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.join(os.path.expanduser('~'), '.cache', 'android-deps')
NS = '{http://maven.apache.org/POM/4.0.0}'


def fetch(g, a, v, ext):
    path = f'{g.replace(".", "/")}/{a}/{v}/{a}-{v}.{ext}'
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, 'rb') as f:
            data = f.read()
        return data or None
    try:
        with urllib.request.urlopen(f'{REPO}/{path}', timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, 'wb') as f:
        f.write(data)
    return data or None


def text(el, tag):
    child = el.find(NS + tag)
    return child.text.strip() if child is not None and child.text else None


class Pom:
    """A POM with its parents' properties and dependency management applied."""

    def __init__(self, g, a, v):
        data = fetch(g, a, v, 'pom')
        if data is None:
            raise SystemExit(f'no POM for {g}:{a}:{v}')
        root = ET.fromstring(data)
        parent = root.find(NS + 'parent')
        self.props, self.managed = {}, {}
        if parent is not None:
            p = Pom(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.g, self.a, self.v = g, a, v
        self.props.update({'project.version': v, 'project.groupId': g, 'pom.version': v,
                           'project.parent.version': text(parent, 'version') if parent is not None else v})
        props = root.find(NS + 'properties')
        for p in (props if props is not None else []):
            self.props[p.tag.replace(NS, '')] = (p.text or '').strip()
        self.packaging = self.sub(text(root, 'packaging') or 'jar')
        self.own_managed = {}
        dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
        for d in (dm if dm is not None else []):
            dg, da, dv = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId')), self.sub(text(d, 'version'))
            if text(d, 'scope') == 'import':
                self.managed.update(Pom(dg, da, dv).managed)
            else:
                self.managed[(dg, da)] = dv
                self.own_managed[(dg, da)] = dv
        self.deps = []
        ds = root.find(f'{NS}dependencies')
        for d in (ds if ds is not None else []):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            dv = self.sub(text(d, 'version')) or self.managed.get((dg, da))
            if dv is None:
                raise SystemExit(f'{g}:{a}:{v} names {dg}:{da} without a version')
            self.deps.append((dg, da, dv))

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def lower_bound(v):
    """A range counts as its lower bound (or its only version)."""
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v


def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in parts]


def newer(a, b):
    ka, kb = vkey(a), vkey(b)
    # A plain release sorts above a pre-release of the same numbers (1.0 > 1.0-rc01).
    n = min(len(ka), len(kb))
    if ka[:n] == kb[:n]:
        return len(ka) < len(kb) if any(x[0] == 1 for x in (ka + kb)[n:]) else len(ka) > len(kb)
    return ka > kb


def jvm_variant(g, a, v):
    """A Kotlin Multiplatform root is replaced by its Android or JVM variant."""
    data = fetch(g, a, v, 'module')
    if data is None:
        return None
    mod = json.loads(data)
    best = None
    for var in mod.get('variants', []):
        at = var.get('available-at')
        plat = var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
        if at and plat in ('androidJvm', 'jvm'):
            if best is None or plat == 'androidJvm':
                best = (at['group'], at['module'], at['version'])
    return best


def main():
    roots, forced, excluded = [], {}, set()
    for line in open(os.path.join(ROOT, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        word, _, rest = line.partition(' ')
        if word == 'force':
            g, a, v = rest.split(':')
            forced[(g, a)] = v
            roots.append((g, a, v))
        elif word == 'exclude':
            excluded.add(tuple(rest.split(':')))
        else:
            roots.append(tuple(line.split(':')))

    chosen = {}
    poms = {}

    def pom(g, a, v):
        if (g, a, v) not in poms:
            poms[(g, a, v)] = Pom(g, a, v)
        return poms[(g, a, v)]

    def request(g, a, v):
        v = lower_bound(v)
        if (g, a) in forced:
            v = forced[(g, a)]
        old = chosen.get((g, a))
        if old is None or newer(v, old):
            chosen[(g, a)] = v
            return True
        return False

    changed = True
    while changed:
        changed = False
        seen, queue, constraints = set(), list(roots), []
        roots_of_variants = set()
        for r in roots:
            changed |= request(*r)
        while queue:
            g, a, _ = queue.pop()
            if (g, a) in seen or (g, a) in excluded:
                continue
            seen.add((g, a))
            v = chosen[(g, a)]
            p = pom(g, a, v)
            var = jvm_variant(g, a, v)
            if var and var[:2] != (g, a):
                roots_of_variants.add((g, a))
                changed |= request(*var)
                queue.append(var)
            constraints += [(dg, da, dv) for (dg, da), dv in p.own_managed.items() if dg == g]
            for d in p.deps:
                changed |= request(*d)
                queue.append(d)
        for g, a, v in constraints:
            if (g, a) in seen:
                changed |= request(g, a, v)
        keep = seen - roots_of_variants

    lines = []
    for (g, a) in sorted(keep):
        if (g, a) in excluded:
            continue
        v = chosen[(g, a)]
        p = pom(g, a, v)
        if fetch(g, a, v, 'aar') is not None and p.packaging != 'jar' or p.packaging == 'aar':
            kind = 'aar'
        elif fetch(g, a, v, 'jar') is not None:
            kind = 'jar'
        else:
            continue  # a KMP root or a BOM: its variant is listed instead
        type_line = '' if kind == 'jar' else '<type>aar</type>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{type_line}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom_path = os.path.join(ROOT, 'pom.xml')
    src = open(pom_path).read()
    block = '<!-- BEGIN android-deps (generated by tools/lock-android-deps.py) -->\n' + '\n'.join(lines) + '\n    <!-- END android-deps -->'
    src = re.sub(r'<!-- BEGIN android-deps.*?<!-- END android-deps -->', lambda m: block, src, flags=re.S)
    open(pom_path, 'w').write(src)
    print(f'{len(lines)} dependencies written')


if __name__ == '__main__':
    main()
