#!/usr/bin/env python3
"""Gradle-like resolver for Android deps on Maven: highest version wins, type taken from <packaging>,
flattened output (each android artifact with *:* exclusions). Fetches POMs with mvn in batches."""
import re, os, subprocess, sys, json, tempfile
M2 = os.path.expanduser('~/.m2/repository/')
JVM_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'com.squareup', 'com.google.code.gson', 'junit',
              'org.robolectric', 'org.jspecify', 'com.google.guava', 'com.google.errorprone', 'org.jetbrains',
              'co.touchlab', 'org.checkerframework', 'com.google.code.findbugs', 'javax.inject', 'org.hamcrest')
def is_jvm(g): return any(g == p or g.startswith(p + '.') for p in JVM_GROUPS)
def pom_path(g, a, v): return f"{M2}{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        out.append((1, int(p), '') if p.isdigit() else (0, 0, p))
    return out
def stable(v): return not re.search(r'(?i)(alpha|beta|rc|dev|eap|snapshot|wasm)', v)
def mvn_batch(deps, typ='pom'):
    """deps: list of (g,a,v). Resolve them in one mvn run. Returns set of failed (g,a,v)."""
    if not deps: return set()
    body = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{typ}</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
                   for g, a, v in deps)
    d = tempfile.mkdtemp()
    open(d + '/pom.xml', 'w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{body}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    failed = set()
    for g, a, t, v in re.findall(r'Could not find artifact ([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+)', r.stdout):
        failed.add((g, a, v))
    m = re.search(r'The following artifacts could not be resolved: (.*?): Could not', r.stdout)
    if m:
        for x in m[1].split(', '):
            p = x.split(':'); failed.add((p[0], p[1], p[3] if len(p) > 3 else p[2]))
    if r.returncode and not failed: print(r.stdout[-3000:]); raise SystemExit('mvn failed')
    return failed
served_cache = {}
def served_versions(pairs):
    need = [(g, a) for g, a in pairs if (g, a) not in served_cache]
    if need: mvn_batch([(g, a, '[0,)') for g, a in need])
    for g, a in need:
        d = f"{M2}{g.replace('.', '/')}/{a}/"; vs = []
        for f in (os.listdir(d) if os.path.isdir(d) else []):
            if f.startswith('maven-metadata') and f.endswith('.xml'):
                vs += re.findall(r'<version>(.*?)</version>', open(d + f).read())
        served_cache[(g, a)] = sorted(set(vs), key=vkey)
    return {p: served_cache[p] for p in pairs}
def parse_pom(g, a, v):
    s = open(pom_path(g, a, v)).read()
    props = dict(re.findall(r'<(\w[\w.\-]*)>([^<]*)</\1>', (re.search(r'<properties>(.*?)</properties>', s, re.S) or [None, ''])[1]))
    props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g})
    sub = lambda x: re.sub(r'\$\{(.*?)\}', lambda m: props.get(m[1], m[0]), x or '')
    pk = (re.search(r'<packaging>(.*?)</packaging>', s) or [None, 'jar'])[1]
    body = s.split('</dependencyManagement>')[-1]
    body = re.sub(r'<build>.*?</build>', '', body, flags=re.S)
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        f = lambda t: sub((re.search(f'<{t}>(.*?)</{t}>', d) or [None, ''])[1].strip())
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        ver = f('version')
        m = re.match(r'^\[([^,\]]+)', ver)
        if m: ver = m[1]
        deps.append((f('groupId'), f('artifactId'), ver))
    return pk, deps
ATOMIC = ('androidx.lifecycle', 'androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
          'androidx.compose.animation', 'androidx.navigation', 'androidx.room', 'androidx.work', 'androidx.fragment',
          'androidx.activity', 'androidx.savedstate', 'androidx.datastore', 'androidx.emoji2', 'androidx.tracing',
          'androidx.arch.core', 'androidx.sqlite', 'androidx.databinding', 'androidx.appcompat', 'androidx.collection',
          'androidx.annotation:annotation', 'androidx.core:core', 'androidx.window', 'androidx.concurrent')
def group_key(g, a):
    base = re.sub(r'-(android|jvm)$', '', a)
    if g == 'androidx.compose.material' and base == 'material-ripple': return g + ':material-ripple'
    for x in ATOMIC:
        if ':' in x:
            xg, xa = x.split(':')
            if g == xg and (base == xa or base == xa + '-ktx'): return x
        elif g == x: return x
    return g + ':' + base          # KMP root + its -android/-jvm variant move together
def resolve(direct):
    forced = {(g, a): v for g, a, v in direct}
    sel = dict(forced)
    subst = {}
    for it in range(80):
        todo = [(g, a, v) for (g, a), v in sel.items() if not is_jvm(g) and not os.path.exists(pom_path(g, a, v))]
        failed = mvn_batch(todo)
        if failed:
            sv = served_versions({(g, a) for g, a, v in failed})
            for g, a, v in failed:
                cand = [x for x in sv[(g, a)] if stable(x) and vkey(x) >= vkey(v)] or [x for x in sv[(g, a)] if stable(x)]
                if not cand: raise SystemExit(f'not served: {g}:{a}:{v} (served: {sv[(g, a)]})')
                nv = cand[0] if vkey(cand[0]) >= vkey(v) else cand[-1]
                print(f'  substitute {g}:{a}:{v} -> {nv}', file=sys.stderr); subst[(g, a, v)] = nv; sel[(g, a)] = nv
            continue
        before = dict(sel)
        seen = set(); stack = list(forced); types = {}
        while stack:
            g, a = stack.pop()
            if (g, a) in seen: continue
            seen.add((g, a))
            if is_jvm(g) or not os.path.exists(pom_path(g, a, sel[(g, a)])): continue
            pk, deps = parse_pom(g, a, sel[(g, a)]); types[(g, a)] = pk
            for dg, da, dv in deps:
                if not dv: continue
                dv = subst.get((dg, da, dv), dv)
                if (dg, da) not in forced and ((dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)])):
                    sel[(dg, da)] = dv
                stack.append((dg, da))
        # align atomic groups / KMP root+variant (android world only)
        grp = {}
        for (g, a) in seen:
            if not is_jvm(g): grp.setdefault(group_key(g, a), []).append((g, a))
        for k, members in grp.items():
            mx = max((sel[m] for m in members), key=vkey)
            for m in members:
                if m not in forced and vkey(sel[m]) < vkey(mx) and (m[0], m[1], mx) not in subst:
                    sel[m] = mx
        if sel == before and not any(not is_jvm(g) and not os.path.exists(pom_path(g, a, sel[(g, a)])) for (g, a) in seen):
            return {k: v for k, v in sel.items() if k in seen}, types
    raise SystemExit('no fixpoint')
if __name__ == '__main__':
    direct = []
    for l in open(sys.argv[1]):
        l = l.split('#')[0].strip()
        if l: g, a, v = l.split(':')[:3]; direct.append((g, a, v))
    sel, types = resolve(direct)
    out = []
    for (g, a), v in sorted(sel.items()):
        t = 'jar' if is_jvm(g) else ('aar' if types.get((g, a)) == 'aar' else 'jar')
        out.append(f'{g}:{a}:{v}:{t}')
    print('\n'.join(out))
