// Runs inside Maven (gmavenplus, phase generate-sources). Makes AAR dependencies usable by a plain JVM build:
//  1. unpacks every <type>aar</type> artifact into target/aar/<g>-<a>-<v>/
//  2. points the artifact at its classes.jar (and adds libs/*.jar) so kotlinc, javac, surefire and exec:java see it
//  3. runs Debian's aapt: R.java for the app (library R classes inherit it) + a binary resource apk
//  4. writes com/android/tools/test_config.properties for Robolectric (BINARY resources)
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
String pkgOf(File m) { def x = m.text =~ /package\s*=\s*"([^"]+)"/; x.find() ? x.group(1) : '' }
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true


// ---- make AAPT2-era library resources digestible for Debian's AAPT1 (framework API 29) ----
// framework attribute names known to -I framework-res.apk
File fwList = new File(target, 'framework-attrs.txt')
if (!fwList.exists()) {
    def dump = ['aapt', 'dump', 'resources', project.properties['framework.res']].execute().text
    fwList.text = (dump =~ / android:attr\/([A-Za-z0-9_]+):/).collect { it[1] }.unique().join('\n')
}
fwAttrs = fwList.readLines() as Set
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'
dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
AAPT = 'http://schemas.android.com/aapt'
inlineDir = ['android:drawable': 'drawable', 'android:animation': 'animator',
                                 'android:interpolator': 'interpolator', 'android:fillColor': 'color', 'android:strokeColor': 'color']
File sanitize(File res, File out) {
    File stamp = new File(out.parentFile, out.name + '.done'); if (stamp.exists()) return out
    out.deleteDir(); out.mkdirs()
    Map<String, String> macros = [:]
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values'))
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)/); if (v.find() && (v.group(1) as int) > 29) return   // API 30+ only: dropped
        d.eachFile(groovy.io.FileType.FILES) { f ->
            File o = new File(out, d.name + '/' + f.name); o.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            String t = f.text
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                t = t.replaceAll(/<attr ([^>]*?)name="android:([A-Za-z0-9_]+)"([^>]*?)\/?>/) { all, a, n, b ->
                    if (!fwAttrs.contains(n)) return "<attr name=\"android_${n}\" format=\"${ANY_FORMAT}\"/>"   // keeps R.styleable.X_android_n
                    return all.replaceAll(/\s*format="[^"]*"/, '')
                }
                t = t.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)">.*?<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
            } else {
                t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> fwAttrs.contains(n) ? all : '' }
                if (d.name.startsWith('layout')) t = t.replace('="@id/', '="@+id/')   // aapt1: no forward @id refs
            }
            if (t.contains('http://schemas.android.com/aapt')) {   // aapt2 inline resources -> separate files
                def doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(t.getBytes('UTF-8')))
                def nodes = doc.getElementsByTagNameNS(AAPT, 'attr'); int i = 0
                (0..<nodes.length).collect { nodes.item(it) }.reverse().each { n ->
                    def child = (0..<n.childNodes.length).collect { n.childNodes.item(it) }.find { it.nodeType == 1 }
                    String type = inlineDir[n.getAttribute('name')] ?: 'drawable'
                    String name = "${f.name - '.xml'}__${i++}"
                    def nd = dbf.newDocumentBuilder().newDocument(); def root = nd.importNode(child, true); nd.appendChild(root)
                    root.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:android', 'http://schemas.android.com/apk/res/android')
                    File of = new File(out, "${type}/${name}.xml"); of.parentFile.mkdirs()
                    javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(new javax.xml.transform.dom.DOMSource(nd), new javax.xml.transform.stream.StreamResult(of))
                    def parent = n.parentNode
                    parent.setAttributeNS('http://schemas.android.com/apk/res/android', n.getAttribute('name'), "@${type}/${name}")
                    parent.removeChild(n)
                }
                def sw = new StringWriter()
                javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
                t = sw.toString()
            }
            o.setText(t, 'UTF-8')
        }
    }
    stamp.text = 'ok'
    return out
}

List<File> libRes = []
Set<String> libPackages = new LinkedHashSet<>()
List extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                File out = new File(dir, e.name); out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    a.file = classes.exists() ? classes : new File(dir, 'no-classes').with { it.mkdirs(); it }
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j; extra << x
    }
    File res = new File(dir, 'res')
    File manifest = new File(dir, 'AndroidManifest.xml')
    if (res.isDirectory() && res.list().length > 0 && manifest.exists()) {
        libRes << sanitize(res, new File(dir, 'res-aapt1'))
        def pkg = pkgOf(manifest)
        if (pkg) libPackages << pkg
    }
}
if (extra) {
    project.resolvedArtifacts = new LinkedHashSet(project.resolvedArtifacts + extra)   // keep them across re-filtering
}

// ---- aapt ----
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
project.addCompileSourceRoot(rDir.path)
if (project.properties['extra.src']) project.addCompileSourceRoot(new File(base, project.properties['extra.src']).path)
File apk = new File(target, 'resources.ap_')
String appPackage = pkgOf(manifest)
libPackages.remove(appPackage)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', project.properties['framework.res'],
           '-J', rDir.path, '-F', apk.path, '--min-sdk-version', '23', '--target-sdk-version', '35']
([appRes] + libRes).each { cmd += ['-S', it.path] }

File assets = new File(base, 'src/main/assets'); if (assets.isDirectory()) cmd += ['-A', assets.path]
log.info("aapt: ${libRes.size()} library res dirs, ${libPackages.size()} extra R packages")
def p = cmd.execute(); def out = new StringBuilder(), err = new StringBuilder()
p.waitForProcessOutput(out, err)
new File(target, 'aapt.log').text = cmd.join(' ') + '\n' + out + err
if (p.exitValue() != 0) throw new RuntimeException("aapt failed (see target/aapt.log):\n" + err.toString().readLines().take(40).join('\n'))

// ---- library R classes: each inner class extends the app's (field look-up climbs to the superclass), so the
// full symbol table is compiled once instead of once per library package ----
File appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
String rText = appR.text.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
appR.text = rText
def types = (rText =~ /public static class (\w+) \{/).collect { it[1] }
libPackages.each { pkg ->
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package ${pkg};\npublic final class R {\n" +
        types.collect { "  public static final class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n"
}

// ---- Robolectric: BINARY resources from the apk ----
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_merged_resources=${appRes.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
