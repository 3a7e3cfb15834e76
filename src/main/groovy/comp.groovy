// Compiles the Java sources under the oms3.work folder against the current JVM classpath, then
// packages the compiled classes into dist/model-lib.jar.
def prj = System.getProperty('oms3.work')
def cp  = System.getProperty('java.class.path')

new AntBuilder().sequential {
    echo 'Creating folders if needed ...'
    mkdir(dir: "$prj/build/classes")
    mkdir(dir: "$prj/dist")
    
    echo 'Compiling sources ...'
    // Compilation runs in a separate JVM and leaves out Ant's own runtime.
    javac(srcdir: "$prj/src", classpath: cp, destdir: "$prj/build/classes",
        includeantruntime: false, fork: true)
    
    jar(destfile: "$prj/dist/model-lib.jar", basedir: "$prj/build/classes")
}
