// Runs at Maven's initialize phase (gmavenplus), before anything compiles:
//  1. copies the files named in build.list into target/listed-src (kotlinc and javac compile from there);
//  2. unpacks each AAR, puts its classes.jar on the class path in place of the .aar;
//  3. runs Debian's aapt over the app's and the libraries' resources: R for the app and for each
//     library package, target/resources.apk, and Robolectric's test_config.properties.
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File listed = new File(target, 'listed-src')
File generatedR = new File(target, 'generated-r')
[listed, generatedR, new File(target, 'classes')].each { it.deleteDir(); it.mkdirs() }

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
List<File> libraryRes = []
Map<String, File> libraryRTxt = [:]
project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }.each { artifact ->
    File dir = new File(aarRoot, artifact.groupId + '_' + artifact.artifactId)
    if (!new File(dir, 'classes.jar').isFile()) {
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().each { entry ->
                if (entry.directory) return
                File out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(entry).bytes
            }
        }
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler.addedToClasspath = true
    File res = new File(dir, 'res')
    if (res.isDirectory() && artifact.scope != 'test') libraryRes << res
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
List<String> command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', generatedR.path, '-F', apk.path, '--output-text-symbols', target.path]
if (appRes.isDirectory()) command += ['-S', appRes.path]
Process aapt = command.execute()
aapt.consumeProcessOutput(System.out, System.err)
if (aapt.waitFor() != 0) throw new IllegalStateException('aapt failed: ' + command.join(' '))

// The libraries' R classes: the names that each library's R.txt lists, with the ids aapt gave them.
Map<String, String> ids = [:]
new File(target, 'R.txt').eachLine { String line ->
    String[] parts = line.split(' ', 4)
    ids[parts[1] + ' ' + parts[2]] = parts[3]
}
libraryRTxt.each { String pkg, File rTxt ->
    Map<String, List<String>> byType = [:].withDefault { [] }
    rTxt.eachLine { String line ->
        String[] parts = line.split(' ', 4)
        String value = ids[parts[1] + ' ' + parts[2]]
        if (value != null) byType[parts[1]] << "public static final ${parts[0]} ${parts[2]} = ${value};".toString()
    }
    File out = new File(generatedR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = "package ${pkg};\npublic final class R {\n" +
            byType.collect { type, fields -> "  public static final class ${type} {\n    " + fields.join('\n    ') + "\n  }\n" }.join() +
            "}\n"
}

File testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.ralrofen.ship.clipboard\n"
