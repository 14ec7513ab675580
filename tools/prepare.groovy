// Runs at Maven's initialize phase (gmavenplus), before anything compiles:
//  1. copies the files named in build.list into target/listed-src (kotlinc and javac compile from there);
//  2. unpacks each AAR, puts its classes.jar on the class path in place of the .aar;
//  3. runs Debian's aapt over a rewritten copy of the app's and the libraries' resources: R for the app and
//     for each library package, target/resources.apk, and Robolectric's test_config.properties.
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

File base = project.basedir
File target = new File(project.build.directory)
File listed = new File(target, 'listed-src')
File generatedR = new File(target, 'generated-r')
// maven-status too: javac's record of the last build would otherwise delete classes that kotlinc made.
[listed, new File(target, 'classes'), new File(target, 'maven-status')].each { it.deleteDir(); it.mkdirs() }

// 1. The listed sources.
new File(base, 'build.list').eachLine { String line ->
    line = line.trim()
    if (!line || line.startsWith('#')) return
    File source = new File(base, line)
    if (!source.isFile()) throw new IllegalStateException("build.list names a missing file: " + line)
    String relative = line.startsWith('stubs/') ? line.substring('stubs/'.length()) : line.substring('src/main/java/'.length())
    File copy = new File(listed, relative)
    copy.parentFile.mkdirs()
    copy.bytes = source.bytes
}

// 2. The AARs.
File aarRoot = new File(target, 'aar')
String script = new File(base, 'tools/prepare.groovy').text
Map<File, String> libraryRes = [:]  // each library's res folder, with a stamp of what its copy is made from
Map<String, File> libraryRTxt = [:]
List<String> aars = []  // every AAR's stamp
project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }.each { artifact ->
    File dir = new File(aarRoot, artifact.groupId + '_' + artifact.artifactId)
    File source = new File(dir, '.source')
    if (!source.isFile() || source.text != artifact.file.path) {
        dir.deleteDir()
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().each { entry ->
                if (entry.directory) return
                File out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(entry).bytes
            }
        }
        source.text = artifact.file.path
    }
    String stamp = artifact.file.path + ' ' + script.hashCode()
    aars << stamp
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler.addedToClasspath = true
    File res = new File(dir, 'res')
    if (res.isDirectory() && artifact.scope != 'test') libraryRes[res] = stamp
    File rTxt = new File(dir, 'R.txt')
    if (rTxt.isFile() && rTxt.length() > 0 && artifact.scope != 'test') {
        String pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        libraryRTxt[pkg] = rTxt
    }
}

// 3. Resources.
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File apk = new File(target, 'resources.apk')
File testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.ralrofen.ship.clipboard\n"
// Nothing to do when the app's resources, the libraries and this script are as the last run left them.
File copies = new File(target, 'res')
File copiesStamp = new File(copies, 'stamp')
List<File> appFiles = [manifest]
if (appRes.isDirectory()) appRes.eachFileRecurse(groovy.io.FileType.FILES) { appFiles << it }
File appAssets = new File(base, 'src/main/assets')
if (appAssets.isDirectory()) appAssets.eachFileRecurse(groovy.io.FileType.FILES) { appFiles << it }
String inputs = (aars + appFiles.collect { "$it ${it.length()} ${it.lastModified()}" }).join('\n')
if (copiesStamp.isFile() && copiesStamp.text == inputs && apk.isFile() && generatedR.isDirectory()) return
generatedR.deleteDir()
generatedR.mkdirs()

// aapt 29 links against the API 29 framework and knows no aapt2 syntax, so it reads a rewritten copy of each
// res folder, under target/res/ (a library's copy is kept while its AAR and this script stay the same).
// --max-res-version 29 leaves out the -v30+ folders (with the @android:color/system_* colours and more).
File framework = new File('/usr/share/android-framework-res/framework-res.apk')
Map<String, String> platform = [:]  // e.g. 'attr/theme' -> '0x01010000', for each public framework resource
['aapt', 'dump', 'resources', framework.path].execute().text.eachLine { String line ->
    def match = line =~ /spec resource (0x\w+) android:(\S+): flags=0x40000000/
    if (match) platform[match[0][2]] = match[0][1]
}
Map<String, String> macros = [:]
([appRes] + libraryRes.keySet()).each { File res -> (new File(res, 'values').listFiles() ?: []).each { File f ->
    (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, name, value -> macros[name] = value.trim() } } }
// An inline <aapt:attr> block (innermost first) becomes a file of its own beside `out`, named in the parent's attribute.
Closure transform = { node, result -> TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), result) }
Closure extractInline = { String text, File out, String type ->
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance()
    factory.namespaceAware = true
    def doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes('UTF-8')))
    Element top = doc.documentElement
    def blocks = doc.getElementsByTagNameNS('http://schemas.android.com/aapt', 'attr')
    (0..<blocks.length).collect { blocks.item(it) }.reverse().eachWithIndex { Element block, int i ->
        String name = out.name - '.xml' + '_inline_' + i
        Element parent = block.parentNode
        def part = factory.newDocumentBuilder().newDocument()
        Element root = part.importNode((0..<block.childNodes.length).collect { block.childNodes.item(it) }.find { it instanceof Element }, true)
        part.appendChild(root)
        (0..<top.attributes.length).collect { top.attributes.item(it) }.findAll { it.name.startsWith('xmlns:') }
                .each { root.setAttributeNS('http://www.w3.org/2000/xmlns/', it.name, it.value) }
        transform(part, new StreamResult(new File(out.parentFile, name + '.xml')))
        String attr = block.getAttribute('name')
        parent.setAttributeNS(top.lookupNamespaceURI(attr.split(':')[0]), attr, "@${type}/${name}")
        parent.removeChild(block)
    }
    StringWriter result = new StringWriter()
    transform(doc, new StreamResult(result))
    result.toString()
}
Closure rewrite = { File from, File to ->
    to.deleteDir()
    from.eachDir { File dir ->
        String type = dir.name.split('-')[0]
        dir.eachFile { File f ->
            File out = new File(to, dir.name + '/' + f.name)
            out.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
            String text = f.getText('UTF-8')
            if (text.contains('<aapt:attr')) text = extractInline(text, out, type)
            for (String last = null; last != text;) {
                last = text
                text = text.replaceAll(/@macro\/(\w+)/) { all, name -> macros[name] ?: all }
            }
            // android: attributes, style items and styleable entries that API 29 lacks
            text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> platform['attr/' + name] ? all : '' }
                    .replaceAll(/(?s)<(item|attr)\b[^>]*?name="android:(\w+)"[^>]*?(?:\/>|>.*?<\/\1>)/) { all, tag, name ->
                        !platform['attr/' + name] ? '' : tag == 'attr' ? all.replaceAll(/\s+format="[^"]*"/, '') : all }
            if (type == 'values') {
                text = text.replaceAll(/(?s)<macro name=.*?<\/macro>/, '').replace('<id name=', '<item type="id" name=')
                        .replaceAll(/<dimen name="([^"]+)">\s*([-\d.]+%)\s*<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            } else {
                text = text.replaceAll(/(["'])@id\//, '$1@+id/')  // aapt 29 knows an id only after its @+id
            }
            out.setText(text, 'UTF-8')
        }
    }
}
List<String> command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '--max-res-version', '29', '-M', manifest.path, '-I', framework.path,
        '-J', generatedR.path, '-F', apk.path, '--output-text-symbols', target.path]
if (appRes.isDirectory()) {
    rewrite(appRes, new File(copies, 'app'))
    command += ['-S', new File(copies, 'app').path]
}
// The app's assets (Lottie files) go into the resource apk, where Robolectric reads them.
if (appAssets.isDirectory()) command += ['-A', appAssets.path]
// The app's res wins; then a library whose R.txt is longer (it counts its dependencies' names too) before the others.
libraryRes.keySet().sort { -new File(it.parentFile, 'R.txt').length() }.each { File res ->
    File copy = new File(copies, res.parentFile.name)
    File stamp = new File(copies, copy.name + '.stamp')
    if (!stamp.isFile() || stamp.text != libraryRes[res]) {
        rewrite(res, copy)
        stamp.text = libraryRes[res]
    }
    command += ['-S', copy.path]
}
Process aapt = command.execute()
ByteArrayOutputStream log = new ByteArrayOutputStream()
aapt.waitForProcessOutput(log, log)
if (aapt.exitValue() != 0) throw new IllegalStateException('aapt failed: ' + command.join(' ') + '\n' +
        log.toString().readLines().findAll { it.contains('error') }.join('\n'))

// The libraries' R classes: the names that each library's R.txt lists, with the ids aapt gave them (0 for a name
// the rewrite left out). A styleable array holds its attributes' ids in ascending order, as Android needs them,
// and each index field is the attribute's place in that array.
Map<String, String> ids = [:]
new File(target, 'R.txt').eachLine { String line ->
    String[] parts = line.split(' ', 4)
    ids[parts[1] + ' ' + parts[2]] = parts[3]
}
libraryRTxt.each { String pkg, File rTxt ->
    Map<String, List<String>> byType = [:].withDefault { [] }
    Map<String, List<String>> styleables = [:]
    rTxt.eachLine { String line ->
        String[] parts = line.split(' ', 4)
        if (parts[0] == 'int[]') styleables[parts[2]] = []
        else if (parts[1] == 'styleable') styleables[styleables.keySet().last()] << parts[2]
        else byType[parts[1]] << "public static final int ${parts[2]} = ${ids[parts[1] + ' ' + parts[2]] ?: 0};".toString()
    }
    styleables.each { String name, List<String> fields ->
        List<List> attrs = fields.collect { String field ->
            String attr = field.substring(name.length() + 1)
            [field, Long.decode((attr.startsWith('android_') ? platform['attr/' + attr.substring(8)] : ids['attr ' + attr]) ?: '0')]
        }.sort { it[1] }
        byType.styleable << "public static final int[] ${name} = { ${attrs.collect { '0x' + Long.toHexString(it[1]) }.join(', ')} };".toString()
        attrs.eachWithIndex { List attr, int i -> byType.styleable << "public static final int ${attr[0]} = ${i};".toString() }
    }
    File out = new File(generatedR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = "package ${pkg};\npublic final class R {\n" +
            byType.collect { type, fields -> "  public static final class ${type} {\n    " + fields.join('\n    ') + "\n  }\n" }.join() +
            "}\n"
}
copiesStamp.text = inputs
